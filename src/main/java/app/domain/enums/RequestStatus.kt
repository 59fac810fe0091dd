/*
 * Weather lookup result: success with a WeatherReport, or failure with an error message.
 */
package app.domain.enums

import app.weather.model.WeatherReport

sealed class RequestStatus {

    data class OnCurrentLocationSuccess(val location: WeatherReport) :
        RequestStatus()

    data class OnCurrentLocationFailure(val errorMsg: String) :
        RequestStatus()
}
