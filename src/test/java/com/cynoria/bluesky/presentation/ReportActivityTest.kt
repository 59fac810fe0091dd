/*
 * Robolectric test that taps a row on the locations screen and opens the report screen with the
 * intent that tap produced. The report must then show the place's name and one row per forecast
 * day, matching the report carried in the intent.
 */
package com.cynoria.bluesky.presentation

import android.content.Intent
import android.os.Parcel
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.weather.model.WeatherReport
import com.cynoria.bluesky.R
import com.cynoria.bluesky.presentation.locations.LocationsActivity
import com.cynoria.bluesky.presentation.report.ReportActivity
import com.cynoria.bluesky.testing.Device
import com.cynoria.bluesky.testing.LocalForecast
import com.cynoria.bluesky.testing.ShadowDeviceGeocoder
import com.cynoria.bluesky.testing.ShadowDeviceGeocoder.Companion.address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceGeocoder::class])
class ReportActivityTest {
    @get:Rule
    val forecast = LocalForecast()

    @Test
    fun tappingARowOpensThatPlacesReport() {
        // There is no @Before here, so the static address list is set in the test itself.
        ShadowDeviceGeocoder.addresses = listOf(address("Portugal", "Belém", "Lisboa"))
        Device.fix(38.7, -9.1)
        val locations = Robolectric.buildActivity(LocationsActivity::class.java).setup().get()
        assertTrue(Device.idleUntil { Device.rows(locations.window.decorView).size == 1 })

        locations.findViewById<RecyclerView>(R.id.locations)!!.getChildAt(0).performClick()
        // The started intent is written to a Parcel and read back, so the report extra must
        // survive parceling as it would between processes.
        val parcel = Parcel.obtain()
        shadowOf(locations).nextStartedActivity.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val intent = Intent.CREATOR.createFromParcel(parcel)
        assertEquals(ReportActivity::class.java.name, intent.component!!.className)
        // The report screen is launched with the intent read back from the Parcel, not the
        // original.
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()

        val screen = Device.texts(report.window.decorView)
        // The header joins city and country, "Belém, Portugal".
        assertTrue(screen.toString(), screen.contains("Belém, Portugal"))
        val days = report.findViewById<LinearLayout>(R.id.forecast_days)!!
        // Seven matches the seven daily entries the local forecast server returns.
        assertEquals(7, days.childCount)
        val tapped = intent.getParcelableExtra<WeatherReport>(ReportActivity.EXTRA_REPORT)!!
        // Each day row's first three texts are the weekday, "high° / apparent max°" and the
        // summary, compared with the unparceled report.
        tapped.forecastList.forEachIndexed { i, day ->
            assertEquals(listOf(day.dayOfWeek, "${day.temperature}° / ${day.apparentTemperatureMax}°", day.summary), Device.texts(days.getChildAt(i)).take(3))
        }
    }
}
