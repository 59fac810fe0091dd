/*
 * Runs the app one action at a time. run reads the actions, act carries each one out on the front
 * activity, and settle lets the app run until forecast requests end and the screen stops changing,
 * then prints it. Activities live in stack as controllers, with the newest in front. follow opens
 * what the front activity started, removes finished ones, and records a place-picker request in
 * picker so that "pick" can answer it. Device and ShadowDeviceGeocoder set the position and
 * addresses the app sees.
 */
package com.cynoria.bluesky

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Parcel
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.NetworkModule
import com.cynoria.bluesky.data.local.BlueskyDatabase
import com.cynoria.bluesky.presentation.intro.IntroActivity
import com.cynoria.bluesky.testing.Device
import com.cynoria.bluesky.testing.ShadowDeviceGeocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import forecast.ForecastServer
import okhttp3.OkHttpClient
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Runs the app as a user would, under Robolectric, its host: the actions come from the system
 * property "actions" (one a line) or else from standard input, and after each
 * the screen in front is printed. Not a test: tools/run-app.sh starts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceGeocoder::class])
class UserRun {
    /**
     * Ordered oldest to newest; front is the last entry.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** The open place picker: the screen that started it and its request. */
    private var picker: Pair<Activity, Intent>? = null
    /**
     * Port 0 asks for any free port. Starting the server again uses port, so the app's base URL
     * stays valid.
     */
    private var server = ForecastServer.start(0)
    private val port = server.url().substringAfterLast(':').substringBefore('/').toInt()

    @Test
    fun run() {
        // The app's forecast requests are directed to this server through NetworkModule's
        // property.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
        println("forecast server at ${server.url()}; the app starts")
        stack.add(Robolectric.buildActivity(IntroActivity::class.java).setup())
        println(settle())
        val given = System.getProperty("actions")
        // Given actions are split on newlines. Otherwise lines are read lazily from standard
        // input; the sequence ends when readLine returns null.
        val actions = given?.split('\n')?.asSequence() ?: generateSequence { readLine() }
        for (action in actions.map { it.trim() }.filter { it.isNotEmpty() }) {
            println("\n> $action")
            // A failing action is printed and the run goes on with the next one.
            try {
                // Splits off the action word from the rest: "pick 38.7 -9.1" gives ["pick", "38.7
                // -9.1"].
                act(action.split(Regex("\\s+"), 2))
            } catch (e: Exception) {
                println("  (could not: $e)")
            }
            println(settle())
        }
        server.stop()
    }

    /**
     * null once every screen has closed; it is evaluated anew on each read.
     */
    private val front get() = stack.lastOrNull()?.get()

    private fun act(words: List<String>) {
        val activity = front
        val root = activity?.window?.decorView
        // Empty when the action has no arguments.
        val args = words.getOrElse(1) { "" }
        // A word that is not a number throws NumberFormatException, which run reports.
        fun numbers() = args.split(Regex("\\s+")).map { it.toDouble() }
        // A word not listed prints "unknown action". Actions that need the front screen throw when
        // no screen is open, and run reports that.
        when (words[0]) {
            "skip" -> root!!.findViewById<View>(R.id.skip_button)!!.performClick()
            "ok" -> (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            "cancel" -> (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            "address" -> {
                // Two empty strings pad the parts so that three can always be taken, and blank
                // parts become null: "Portugal; ; Lisboa" gives Portugal, null, Lisboa.
                val (country, subLocality, adminArea) = (args.split(';') + listOf("", "")).map { it.trim().ifEmpty { null } }
                ShadowDeviceGeocoder.addresses = listOf(ShadowDeviceGeocoder.address(country ?: "", subLocality, adminArea))
            }
            "fix" -> numbers().let { Device.fix(it[0], it[1]) }
            "nofix" -> {
                Device.fix(0.0, 0.0)
                // The GPS provider's last known location is also cleared, so the app has no stored
                // position to fall back on.
                shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
            }
            "add" -> root!!.findViewById<View>(R.id.add_location)!!.performClick()
            "pick" -> {
                // Only a picker recorded by follow can be answered; otherwise a message is printed
                // and nothing changes.
                val (starter, request) = picker ?: return println("  (no picker is open)")
                val place = numbers().let { LatLng(it[0], it[1]) }
                // Cleared before delivering, so a second "pick" without a new picker is refused.
                picker = null
                // Delivers RESULT_OK to the activity that asked. The recorded intent lets the
                // shadow match the original request code, and the place goes under
                // Autocomplete.EXTRA_PLACE.
                shadowOf(starter).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, place))
            }
            "swipe" -> Device.swipe(root!!)
            "tap" -> root!!.findViewById<RecyclerView>(R.id.locations)!!.getChildAt(args.toInt() - 1).performClick()
            "back" -> activity!!.onBackPressed()
            "server" -> if (args == "off") server.stop() else server = ForecastServer.start(port)
            "restart" -> {
                // Screens are torn down newest first. Then the database is closed, Koin is stopped
                // and the application started again, so saved places must come back from the
                // database file.
                stack.reversed().forEach { it.pause().stop().destroy() }
                stack.clear()
                picker = null
                // Closed while Koin can still hand out the database.
                GlobalContext.get().koin.get<BlueskyDatabase>(BlueskyDatabase::class, null, null).close()
                stopKoin()
                RuntimeEnvironment.getApplication().onCreate()
                // The app comes back at the intro, like a fresh launch.
                stack.add(Robolectric.buildActivity(IntroActivity::class.java).setup())
            }
            else -> println("  (unknown action)")
        }
    }

    /**
     * Runs the app until it has settled: no forecast request under way and the front screen the
     * same for half a second, for at most ten seconds. Returns that screen.
     */
    private fun settle(): String {
        var last = ""
        var since = 0L
        // OkHttp's dispatcher counts the calls that are running and waiting; both must be zero
        // before the app counts as settled.
        val http = GlobalContext.get().koin.get<OkHttpClient>(OkHttpClient::class, null, null).dispatcher()
        Device.idleUntil {
            follow()
            val now = screen()
            // since is reset whenever the printed screen changes, so the half second counts from
            // the last change.
            if (now != last) {
                last = now
                since = System.currentTimeMillis()
            }
            // Example: with no calls left and the screen unchanged since 600 ms ago, the wait
            // ends; one queued call keeps it going.
            http.runningCallsCount() + http.queuedCallsCount() == 0 && System.currentTimeMillis() - since >= 500
        }
        return last
    }

    /** Opens what the front screen started, as the system would, and drops finished screens. */
    private fun follow() {
        while (true) {
            // Drains every activity started for a result. Only the place picker (request code 1
            // with Autocomplete's action) is kept, and nothing is opened for it.
            val request = front?.let { shadowOf(it).nextStartedActivityForResult } ?: break
            if (request.requestCode == 1 && request.intent.action == Autocomplete.ACTION) picker = front!! to request.intent
        }
        // At most one plainly started activity is opened per call; settle calls follow repeatedly.
        val started = front?.let { shadowOf(it).nextStartedActivity }
        if (started?.component != null) {
            // The intent goes through a Parcel, so extras such as the WeatherReport arrive as a
            // copy read back from its Parcelable form.
            val parcel = Parcel.obtain()
            started.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            val intent = Intent.CREATOR.createFromParcel(parcel)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            stack.add(Robolectric.buildActivity(type, intent).setup())
        }
        // Collected first, so stack is not changed while it is filtered. A finished screen that
        // had started the picker also drops it.
        val finished = stack.filter { it.get().isFinishing }
        finished.forEach {
            it.pause().stop().destroy()
            stack.remove(it)
            if (picker?.first == it.get()) picker = null
        }
        // The new front screen is resumed only when something was removed.
        if (finished.isNotEmpty()) stack.lastOrNull()?.resume()
    }

    /** The screen in front: its name, the texts of its visible views, the list's rows and an open dialog. */
    private fun screen(): String {
        val activity = front ?: return "[no screen: the app is closed]"
        val root = activity.window.decorView
        // Screens without the swipe layout count as not refreshing.
        val refreshing = root.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)?.isRefreshing == true
        val lines = arrayListOf("[${activity.javaClass.simpleName}]${if (refreshing) " (refreshing)" else ""} " +
            Device.texts(root, skipLists = true).filter { it.isNotEmpty() }.joinToString(" | "))
        if (root.findViewById<RecyclerView>(R.id.locations) != null) {
            // Rows are printed separately, numbered from 1, the numbers that "tap" takes.
            Device.rows(root).forEachIndexed { i, row -> lines.add("  row ${i + 1}: ${row.joinToString(" | ")}") }
        }
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog is still returned after it closes, so isShowing decides whether it is
        // printed.
        if (dialog != null && dialog.isShowing) {
            lines.add("  dialog: " + Device.texts(dialog.window!!.decorView).filter { it.isNotEmpty() }.joinToString(" | "))
        }
        return lines.joinToString("\n")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs this class through JUnit so that Robolectric's runner prepares the environment.
            // The exit code is 0 only if the run succeeded.
            val result = JUnitCore.runClasses(UserRun::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
