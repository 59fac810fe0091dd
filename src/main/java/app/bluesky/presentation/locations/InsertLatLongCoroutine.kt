/*
 * Converts a map LatLng into a LatLong, saves it through the view model's use-case repository,
 * then posts latLongSavedEvent.
 */
package app.bluesky.presentation.locations

import app.weather.model.LatLong
import com.google.android.gms.maps.model.LatLng

class InsertLatLongCoroutine(
    private val viewModel: LocationsViewModel,
    private val latLng: LatLng
) {
    suspend fun execute() {
        val latLong = LatLong(latLng.latitude, latLng.longitude)
        viewModel.insertLatLongToLocalDatabase.repository.insertLocation(latLong)
        viewModel.latLongSavedEvent.postValue(Unit)
    }
}
