/*
 * Implements LocationRepository by fetching a forecast from WeatherApi and mapping it to a
 * WeatherReport. It also stores and reads saved LatLong values through LatLongDao. HTTP and
 * network errors in a weather lookup come back as a RequestStatus failure rather than being
 * thrown.
 */
package app.data.remote

import app.bluesky.data.repository.LocationRepository
import app.weather.model.LatLong
import app.data.local.db.LatLongDao
import app.data.location.WeatherMapper
import app.domain.enums.RequestStatus
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class LocationRepositoryImpl(
    private val darkSkyService: WeatherApi,
    private val locationMapper: WeatherMapper,
    private val latLongDao: LatLongDao
) : LocationRepository {

    override suspend fun getCurrentWeather(lat: Double, lon: Double, language: String): RequestStatus {
        return withTimeout(5_000) {
            try {
                val response =
                    darkSkyService.fetchForecast(lat, lon, "auto", language, "[blocks]")
                // Success needs both a 2xx code and a body that maps to a non-null report. For
                // example, a 404, or a 200 with a null body, gives a failure carrying
                // response.message().
                return@withTimeout if (response.code() in 200..299) {
                    val currentLocation = response.body()?.let { locationMapper.mapWeather(it) }
                    if (currentLocation != null) {
                        RequestStatus.OnCurrentLocationSuccess(currentLocation)
                    } else {
                        Timber.d(response.raw().request().url().toString())
                        RequestStatus.OnCurrentLocationFailure(
                            response.message()
                        )
                    }
                } else {
                    RequestStatus.OnCurrentLocationFailure(
                        response.message()
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
                RequestStatus.OnCurrentLocationFailure(e.message.toString())
            }
        }

    }

    override suspend fun insertLocation(latLong: LatLong) {
        latLongDao.insert(latLong)
    }

    override fun getLocations(): List<LatLong> {
        return latLongDao.all
    }
}
