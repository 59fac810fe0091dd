/*
 * Robolectric tests of the repository's weather request against a local forecast server from the
 * LocalForecast rule, with a shadowed geocoder for place names. The success test fetches the same
 * forecast JSON directly and compares the report built from it: names, rounded temperatures,
 * icons, the time-of-day background and seven days. The failure test checks that an HTTP error and
 * a body missing a required field both return OnCurrentLocationFailure with the error's text.
 */
package app.data.remote

import app.bluesky.data.repository.LocationRepository
import app.di.NetworkModule
import app.domain.enums.RequestStatus
import app.weather.model.WeatherReport
import com.cynoria.bluesky.R
import com.cynoria.bluesky.testing.LocalForecast
import com.cynoria.bluesky.testing.ShadowDeviceGeocoder
import com.cynoria.bluesky.testing.ShadowDeviceGeocoder.Companion.address
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceGeocoder::class])
class LocationRepositoryImplTest {
    @get:Rule
    val forecast = LocalForecast()

    @Before
    fun start() {
        // The first address has no sub-locality. The later check that the city is Belém therefore
        // shows that the city comes from the second address's sub-locality.
        ShadowDeviceGeocoder.addresses = listOf(address("Portugal", null, "Lisboa"), address("Portugal", "Belém", "Lisboa"))
    }

    private fun weather(latitude: Double, longitude: Double) = runBlocking {
        GlobalContext.get().koin.get<LocationRepository>(LocationRepository::class, null, null).getCurrentWeather(latitude, longitude, "en")
    }

    /**
     * Reads the server's forecast directly, giving the numbers that the report is expected to
     * carry.
     */
    private fun forecastJson() = JSONObject(OkHttpClient().newCall(Request.Builder().url(forecast.server.url() + "38.7,-9.1?units=auto&lang=en").build())
        .execute().body()!!.string())

    /**
     * Rounds as a Float, half up: 18.5 gives 19 and -0.5 gives 0.
     */
    private fun round(value: Double) = Math.round(value.toFloat())

    @Test
    fun aCoordinateGetsItsReportFromTheForecastService() {
        var json: JSONObject
        var report: WeatherReport
        do { // again when the hour turns between the two requests
            json = forecastJson()
            report = (weather(38.7, -9.1) as RequestStatus.OnCurrentLocationSuccess).location
        } while (json.toString() != forecastJson().toString())

        assertEquals("Portugal", report.country)
        assertEquals("Belém", report.city)
        val currently = json.getJSONObject("currently")
        assertEquals(round(currently.getDouble("temperature")), report.currentWeather.temperature)
        val icons = mapOf("clear-day" to R.drawable.sun050, "clear-night" to R.drawable.moon028_e, "rain" to R.drawable.rain_010_3,
            "snow" to R.drawable.snow042, "sleet" to R.drawable.snowflake018, "wind" to R.drawable.wind_001_1, "cloudy" to R.drawable.clouds049,
            "partly-cloudy-day" to R.drawable.cloudy005_3, "partly-cloudy-night" to R.drawable.cloud009)
        assertEquals(icons[currently.getString("icon")], report.currentWeather.icon)
        val hour = Calendar.getInstance(TimeZone.getTimeZone(json.getString("timezone"))).get(Calendar.HOUR_OF_DAY)
        // The expected background follows the current hour in the forecast's time zone: 6 to 16
        // gives ceu_limpo, 17 and 18 give por_do_sol, any other hour gives noite_limpa. For
        // example, 17:30 gives por_do_sol.
        val background = when (hour) { in 6..16 -> R.drawable.ceu_limpo; 17, 18 -> R.drawable.por_do_sol; else -> R.drawable.noite_limpa }
        assertEquals(background, report.dayTimeImage)
        val days = json.getJSONObject("daily").getJSONArray("data")
        // Exactly seven days are expected, each compared with the daily entry at the same index.
        assertEquals(7, report.forecastList.size)
        report.forecastList.forEachIndexed { i, day ->
            val expected = days.getJSONObject(i)
            assertEquals(round(expected.getDouble("temperatureLow")), day.temperature)
            assertEquals(round(expected.getDouble("temperatureHigh")), day.apparentTemperatureMax)
            // Humidity becomes a rounded percentage: 0.72 gives 72.
            assertEquals(Math.round(expected.getDouble("humidity").toFloat() * 100), day.humidity)
            assertEquals(icons[expected.getString("icon")], day.icon)
        }

        ShadowDeviceGeocoder.addresses = emptyList() // over open sea
        val sea = (weather(38.7, -9.1) as RequestStatus.OnCurrentLocationSuccess).location
        // With no address at all, both names fall back to fixed texts and the request still
        // succeeds.
        assertEquals(listOf("Country not available", "City not available"), listOf(sea.country, sea.city))
    }

    @Test
    fun anHttpErrorOrABodyWithoutARequiredKeyIsAFailure() {
        // Latitude 95 is out of range. The failure carries "Bad Request", the standard reason
        // phrase of a 400 response.
        assertEquals(RequestStatus.OnCurrentLocationFailure("Bad Request"), weather(95.0, 0.0))

        // Both blocks are present, but currently has no temperature, so the failure comes from
        // reading the body and not from the HTTP call.
        val body = """{"latitude":1.0,"longitude":2.0,"currently":{},"daily":{"data":[]}}""".toByteArray()
        // Port 0 lets the system choose a free port, which is read back from broken.address.
        val broken = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        broken.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        broken.start()
        // The repository's requests are sent to this server through NetworkModule's base URL
        // property. The context on / answers every path, so /forecast/ plus the coordinates
        // reaches the handler.
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:${broken.address.port}/forecast/")
        try {
            // The failure carries the parser's message, naming the missing field and its JSON
            // path.
            assertEquals(RequestStatus.OnCurrentLocationFailure("Required value 'temperature' missing at \$.currently"), weather(1.0, 2.0))
        } finally {
            // Stopped in finally, so the port is freed even when the assertion fails.
            broken.stop(0)
        }
    }
}
