/*
 * Robolectric tests of the locations screen, each wired to a local forecast server by the
 * LocalForecast rule and to a geocoder shadow that answers with a fixed address list. Each test
 * launches LocationsActivity, then runs the main looper through Device.idleUntil until the list
 * rows or the error text settle. It then checks the rows, the refresh spinner, the place picker's
 * request, or whether a swipe replaced the activity. The shadow's address list is static, so it is
 * reset before each test.
 */
package com.cynoria.bluesky.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.bluesky.data.repository.LocationRepository
import app.weather.model.LatLong
import com.cynoria.bluesky.R
import com.cynoria.bluesky.presentation.locations.LocationsActivity
import com.cynoria.bluesky.testing.Device
import com.cynoria.bluesky.testing.LocalForecast
import com.cynoria.bluesky.testing.ShadowDeviceGeocoder
import com.cynoria.bluesky.testing.ShadowDeviceGeocoder.Companion.address
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceGeocoder::class])
class LocationsActivityTest {
    @get:Rule
    val forecast = LocalForecast()

    @Before
    fun start() {
        // Without this reset, the Madrid answer set by the place-adding test would carry into
        // later tests.
        ShadowDeviceGeocoder.addresses = listOf(address("Portugal", "Belém", "Lisboa"))
    }

    /**
     * setup() drives the activity through create, start and resume, so the first location and
     * forecast requests begin here.
     */
    private fun launch(): ActivityController<LocationsActivity> = Robolectric.buildActivity(LocationsActivity::class.java).setup()

    /**
     * The !! turns a missing error view into a failing test rather than a null text.
     */
    private fun LocationsActivity.errorText() = findViewById<TextView>(R.id.error_message)!!.text.toString()

    @Test
    fun aLocationFixListsItsWeather() {
        Device.fix(38.7, -9.1)
        val activity = launch().get()

        // idleUntil gives up after ten seconds and returns false, so a row that never appears
        // fails the assertion instead of hanging the test.
        assertTrue(Device.idleUntil { Device.rows(activity.window.decorView).size == 1 })
        val row = Device.rows(activity.window.decorView)[0]
        // The city shown is the subLocality (Belém), not the adminArea (Lisboa).
        assertEquals(listOf("Belém", "Portugal"), row.take(2))
        // The temperature is a whole number with a degree sign, possibly negative: "17°" or "-3°"
        // match, "17.5°" does not. The row text serves as the failure message.
        assertTrue(row[2], row[2].matches(Regex("-?\\d+°")))
        assertFalse(activity.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)!!.isRefreshing)
    }

    @Test
    fun noFixShowsTheFailuresName() {
        // The permission is granted but no last known location is set, so the location provider
        // reports NO_LOCATION. The test expects that failure's name as the error text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch().get()

        assertTrue(Device.idleUntil { activity.errorText() == "NO_LOCATION" })
        assertTrue(Device.rows(activity.window.decorView).isEmpty())
    }

    @Test
    fun aFailedForecastShowsTheWarningAndASwipeRetries() {
        Device.fix(38.7, -9.1)
        // The server stops before launch, so the forecast request fails and the screen shows the
        // retrieval warning.
        forecast.server.stop()
        val controller = launch()
        val activity = controller.get()
        val warning = activity.getString(R.string.warning_failed_to_retrieve_location)
        assertTrue(Device.idleUntil { activity.errorText() == warning })
        assertFalse(activity.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)!!.isRefreshing)

        Device.swipe(activity.window.decorView)
        // The result is not asserted here; the next line fails if no new activity replaced the old
        // one.
        Device.idleUntil { controller.get() !== activity }
        assertNotSame(activity, controller.get())
    }

    @Test
    fun aSwipeWithNoErrorOnlyStopsTheSpinner() {
        Device.fix(38.7, -9.1)
        val controller = launch()
        val activity = controller.get()
        assertTrue(Device.idleUntil { Device.rows(activity.window.decorView).size == 1 })

        val layout = Device.swipe(activity.window.decorView)
        // A single idle is enough here, because this swipe only clears the spinner and does not
        // reload the list.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(layout.isRefreshing)
        assertSame(activity, controller.get())
        assertEquals(1, Device.rows(activity.window.decorView).size)
    }

    @Test
    fun addingAPlaceListsItAndAPlaceAlreadySavedKeepsThePickerClosed() {
        Device.fix(38.7, -9.1)
        val activity = launch().get()
        assertTrue(Device.idleUntil { Device.rows(activity.window.decorView).size == 1 })

        activity.findViewById<android.view.View>(R.id.add_location)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click sets emptyLatLongListEvent on the activity's view model before the picker
        // starts.
        assertNotNull(LocationsActivity.viewModelOf(activity).emptyLatLongListEvent.value)
        // The picker must be started for a result, with request code 1 and the Autocomplete
        // action, since the stub builder's intent carries only that action.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1, picker.requestCode)
        assertEquals(Autocomplete.ACTION, picker.intent.action)
        // The geocoder answer is changed before the result arrives, so the new place is named from
        // it. With no subLocality, the adminArea Madrid becomes the city.
        ShadowDeviceGeocoder.addresses = listOf(address("Spain", null, "Madrid"))
        // The coordinates go under EXTRA_PLACE, where the stub's getPlaceFromIntent reads them.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, LatLng(40.4, -3.7)))

        assertTrue(Device.idleUntil { Device.rows(activity.window.decorView).size == 2 })
        assertEquals(listOf("Madrid", "Spain"), Device.rows(activity.window.decorView)[1].take(2))
        activity.findViewById<android.view.View>(R.id.add_location)!!.performClick()
        // The earlier start was already consumed at 114, so null means the second click started no
        // picker.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun theSavedPlacesComeBackOnTheNextStart() {
        // Koin is already running here, before any activity launches, so the repository can be
        // seeded first.
        val repository = GlobalContext.get().koin.get<LocationRepository>(LocationRepository::class, null, null)
        // runBlocking keeps both inserts finished before the activity reads the saved places.
        runBlocking {
            repository.insertLocation(LatLong(40.4, -3.7))
            repository.insertLocation(LatLong(41.1, -8.6))
        }
        Device.fix(38.7, -9.1)
        val activity = launch().get()

        // Two saved places plus the current fix give three rows.
        assertTrue(Device.idleUntil { Device.rows(activity.window.decorView).size == 3 })
    }
}
