/*
 * Receives the outcome of a location request. A failure puts its name into the view model's error
 * message and fires the navigate event. A location starts a current-weather fetch for its
 * coordinates.
 */
package app.bluesky.presentation.locations;

import android.location.Location;

import kotlin.Unit;

import timber.log.Timber;

public final class LocationCallback implements r.a.a.a.c {

    public final LocationsViewModel viewModel;

    public LocationCallback(LocationsViewModel locationsViewModel) {
        this.viewModel = locationsViewModel;
    }

    @Override
    public void a(r.a.a.a.d failure) {
        this.viewModel.errorMessage.setValue(failure.name());
        // Unit.INSTANCE carries no data; setting it only signals observers of navigateEvent.
        this.viewModel.navigateEvent.setValue(Unit.INSTANCE);
    }

    @Override
    public void a(Location location) {
        Timber.d(location.toString());
        // The flag argument falls back to its default value
        this.viewModel.fetchCurrentWeather(location.getLatitude(), location.getLongitude());
    }
}
