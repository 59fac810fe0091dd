/*
 * Holds the locations screen's state as LiveData and drives weather lookups through use-case
 * repositories. Saved coordinates come from the cache through getLatLongsFromCache, and both
 * checkLatLongsEmpty and fetchWeatherForLatLongs default to that list. Each fetch launches its own
 * coroutine on the main dispatcher, so results for several coordinates arrive independently and in
 * no fixed order. Saved entries accumulate in locationList, while a lookup flagged as the current
 * location goes to currentLocation. Either kind of success also posts navigateEvent, and a failure
 * posts only errorEvent.
 */
package app.bluesky.presentation.locations

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.weather.model.LatLong
import app.weather.model.WeatherReport
import app.domain.enums.RequestStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

class LocationsViewModel(
    private val app: Application,
    private val getCurrentWeather: app.bluesky.domain.usecase.LocationLookupUseCase,
    private val getAllLatLongsFromCache: app.bluesky.domain.usecase.LocationUseCase,
    val insertLatLongToLocalDatabase: app.bluesky.domain.usecase.ForecastUseCase
) : AndroidViewModel(app) {
    var loadingStateEvent = MutableLiveData<Unit>()
    var refreshEvent = MutableLiveData<Unit>()
    var currentLocation = MutableLiveData<WeatherReport>()
    var errorEvent = MutableLiveData<Unit>()
    @JvmField
    var errorMessage = MutableLiveData<String>()
    var locationList = MutableLiveData<MutableList<WeatherReport>>()
    val latLongSavedEvent = MutableLiveData<Unit>()
    var emptyLatLongListEvent = MutableLiveData<Unit>()
    val showEmptyStateEvent = MutableLiveData<Unit>()
    @JvmField
    val navigateEvent = MutableLiveData<Unit>()
    @JvmField
    val locations: List<WeatherReport> = ArrayList()

    /**
     * Reads the repository synchronously, and runs as the default argument whenever
     * checkLatLongsEmpty or fetchWeatherForLatLongs is called without a list.
     */
    fun getLatLongsFromCache(): List<LatLong> {
        return getAllLatLongsFromCache.repository.getLocations()
    }

    /**
     * Returns true only when the list is empty. emptyLatLongListEvent is posted only in the
     * empty case.
     */
    @JvmOverloads
    fun checkLatLongsEmpty(latLongList: List<LatLong> = getLatLongsFromCache()): Boolean {
        return if (latLongList.isNotEmpty()) {
            false
        } else {
            emptyLatLongListEvent.postValue(Unit)
            true
        }
    }

    @JvmOverloads
    fun fetchWeatherForLatLongs(latLongList: List<LatLong> = getLatLongsFromCache()) {
        Timber.d("$latLongList")
        // An empty list fetches nothing; each saved entry is fetched.
        if (latLongList.isEmpty()) return
        latLongList.forEach { latLong ->
            fetchCurrentWeather(latLong.latitude, latLong.longitude, false)
        }
    }

    /**
     * Leaving out isCurrentLocation means true, so a two-argument call, from Kotlin or through the
     * Java overload, updates currentLocation instead of locationList.
     */
    @JvmOverloads
    fun fetchCurrentWeather(lat: Double, lon: Double, isCurrentLocation: Boolean = true) {
        CoroutineScope(Dispatchers.Main).launch {
            val currentLocationRequest = getCurrentWeather.repository.getCurrentWeather(
                lat,
                lon,
                Locale.getDefault().language
            )
            when (currentLocationRequest) {
                is RequestStatus.OnCurrentLocationSuccess -> {
                    if (!isCurrentLocation) {
                        // Using .value here relies on the coroutine running on the main
                        // dispatcher. The same list is changed and then reassigned, so three
                        // successful saved lookups leave three reports in the order they arrived.
                        val list = locationList.value ?: arrayListOf()
                        list.add(currentLocationRequest.location)
                        locationList.value = list

                    } else {
                        currentLocation.postValue(currentLocationRequest.location)
                    }
                    locations.plus(currentLocationRequest.location)
                    navigateEvent.postValue(Unit)

                }
                is RequestStatus.OnCurrentLocationFailure -> errorEvent.postValue(Unit)
            }
        }
    }
}
