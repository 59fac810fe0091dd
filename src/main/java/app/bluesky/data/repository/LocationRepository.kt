/*
 * Declares the place store: saved coordinates read directly, and the weather request and the
 * insert as suspend calls.
 */
package app.bluesky.data.repository

import app.domain.enums.RequestStatus
import app.weather.model.LatLong

interface LocationRepository {

    fun getLocations(): List<LatLong>

    suspend fun getCurrentWeather(latitude: Double, longitude: Double, language: String): RequestStatus

    suspend fun insertLocation(location: LatLong)
}
