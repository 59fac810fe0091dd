package com.cynoria.bluesky.testing

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cynoria.bluesky.R
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device as tests and runs set it up: its location, and the main looper that the app's
 * coroutines and LiveData run on.
 */
object Device {

    /** The device has this location, and the app may read it. */
    fun fix(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        // Without the permission, the location is not read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location)
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    fun idleUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // The result is a fresh check, so a condition met just at the deadline still passes.
            if (condition() || System.currentTimeMillis() > end) return condition()
            // idle runs only the main looper's queue; work on other threads needs real time to
            // post back.
            Thread.sleep(20)
        }
    }

    /** The texts of a view and all visible views inside it, in order; lists left out if asked. */
    fun texts(view: View, skipLists: Boolean = false): List<String> = when {
        // && binds before ||, so hidden views are always skipped and RecyclerViews only when
        // asked.
        view.visibility != View.VISIBLE || skipLists && view is RecyclerView -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), skipLists) }
        else -> emptyList()
    }

    /** A user's swipe down on the locations list: the spinner shows and the list's listener hears of it. */
    fun swipe(root: View): SwipeRefreshLayout {
        val layout = root.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)!!
        layout.isRefreshing = true
        // The listener can only be reached through the private field mListener; setting
        // isRefreshing alone does not call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        return layout
    }

    /** The rows of the locations list: each row's city, country and temperature. */
    fun rows(root: View): List<List<String>> {
        val list = root.findViewById<RecyclerView>(R.id.locations)!!
        // childCount holds only the attached rows, not ones scrolled out of view.
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }
}
