/*
 * Report screen: onCreate takes the WeatherReport passed under EXTRA_REPORT and fills the
 * current-weather views from it. It then inflates one forecast_day_item row per forecast day into
 * the forecast_days container. Everything is built once. Texts go through the setText extension,
 * which looks up the TextView under the given parent.
 */
package com.cynoria.bluesky.presentation.report

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.weather.model.WeatherReport
import com.cynoria.bluesky.R

/**
 * The report of one place: its current weather on the time of day's background, and its forecast
 * days, a line each.
 */
class ReportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        // The screen cannot be shown without a report; a missing extra fails here with a
        // NullPointerException from !!.
        val report = intent.getParcelableExtra<WeatherReport>(EXTRA_REPORT)!!
        val current = report.currentWeather
        val root = findViewById<View>(R.id.report)!!
        // dayTimeImage is a drawable id. LocationRepositoryImplTest checks that it is chosen by
        // the place's local hour.
        root.setBackgroundResource(report.dayTimeImage)
        root.setText(R.id.place, getString(R.string.report_place, report.city, report.country))
        findViewById<ImageView>(R.id.icon)!!.setImageResource(current.icon)
        // Values are formatted through string resources, so the units and the wording live in the
        // resources and not in this code.
        root.setText(R.id.temperature, getString(R.string.degrees, current.temperature))
        root.setText(R.id.apparent_temperature, getString(R.string.report_feels_like, current.apparentTemperature))
        root.setText(R.id.summary, current.summary)
        root.setText(R.id.wind_speed, getString(R.string.report_wind, current.windSpeed))
        root.setText(R.id.uv_index, getString(R.string.report_uv_index, current.uvIndex))
        root.setText(R.id.dew_point, getString(R.string.report_dew_point, current.dewPoint))
        root.setText(R.id.humidity, getString(R.string.report_humidity, current.humidity))
        val days = findViewById<LinearLayout>(R.id.forecast_days)!!
        for (day in report.forecastList) {
            // attachToRoot is false: the row gets the container's layout parameters but is added
            // explicitly by addView below.
            val row = layoutInflater.inflate(R.layout.forecast_day_item, days, false)
            row.setText(R.id.day, day.dayOfWeek)
            // Searched within the row, so it finds the row's icon and not the current-weather icon
            // with the same id.
            row.findViewById<ImageView>(R.id.icon)!!.setImageResource(day.icon)
            // day.temperature holds the day's low and apparentTemperatureMax its high. The
            // repository test maps temperatureLow and temperatureHigh onto them.
            row.setText(R.id.low_high, getString(R.string.report_low_high, day.temperature, day.apparentTemperatureMax))
            row.setText(R.id.summary, day.summary)
            row.setText(R.id.humidity, getString(R.string.report_humidity, day.humidity))
            row.setText(R.id.precipitation, getString(R.string.report_precipitation, day.precipType, day.precipProbability))
            row.setText(R.id.wind_speed, getString(R.string.report_wind, day.windSpeed))
            days.addView(row)
        }
    }

    /**
     * Scoped to a parent view, so ids shared by the screen and the rows (summary, humidity,
     * wind_speed) resolve inside that parent. An id missing there throws at the !!.
     */
    private fun View.setText(id: Int, text: String) {
        findViewById<TextView>(id)!!.text = text
    }

    companion object {
        const val EXTRA_REPORT = "report"
    }
}
