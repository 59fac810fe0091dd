/*
 * LiveData observer that ignores the emitted value and reads the cached coordinate list from the
 * view model on every change. When the cache is non-empty it requests current weather for the last
 * entry. In either case it then pushes the view model's locations list into the activity's
 * adapter.
 */
package app.bluesky.presentation.locations;

import app.weather.model.LatLong;

import com.cynoria.bluesky.presentation.locations.LocationsActivity;

import java.util.List;

import androidx.lifecycle.Observer;

import timber.log.Timber;

public final class LastLocationObserver<T> implements Observer {

    public final LocationsViewModel viewModel;
    public final LocationsActivity activity;

    @Override
    public final void onChanged(Object value) {
        List<LatLong> latLongs = this.viewModel.getLatLongsFromCache();
        if (!latLongs.isEmpty()) {
            // the most recently cached coordinates
            LatLong location = latLongs.get(latLongs.size() - 1);
            // The false flag is passed explicitly here, whereas LocationCallback leaves it at its
            // default.
            this.viewModel.fetchCurrentWeather(location.latitude, location.longitude, false);
        } else {
            Timber.d("failed to get last latlong");
        }
        // Runs even when the cache is empty, so the adapter is still refreshed with whatever
        // locations the view model already holds.
        LocationsActivity.adapterOf(this.activity).setLocations(this.viewModel.locations);
    }

    public LastLocationObserver(LocationsViewModel locationsViewModel, LocationsActivity locationsActivity) {
        this.viewModel = locationsViewModel;
        this.activity = locationsActivity;
    }
}
