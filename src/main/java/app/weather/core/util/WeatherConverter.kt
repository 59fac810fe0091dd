package app.weather.core.util

import kotlin.math.roundToInt

/**
 * Turns the forecast's raw numbers into the whole values the screens show.
 */
class WeatherConverter {

    /** Rounds a temperature to the nearest whole degree. */
    fun convertTemperature(temperature: Float): Int = temperature.roundToInt()

    /** Turns a fraction into a percentage: 0.65 becomes 65. */
    fun toPercentage(fraction: Float): Int = (fraction * 100).roundToInt()
}
