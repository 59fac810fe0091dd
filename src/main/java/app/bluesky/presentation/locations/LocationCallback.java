package app.bluesky.presentation.locations;

import android.location.Location;

import q.l_2;

public final class LocationCallback implements r.a.a.a.c {

    public final LocationsViewModel activity;

    public LocationCallback(LocationsViewModel locationsViewModel) {
        this.activity = locationsViewModel;
    }

    @Override
    public void a(r.a.a.a.d failure) {
        // On failure, the failure's name becomes the error text, then the navigation event fires.
        this.activity.errorMessage.a(failure.name());
        this.activity.navigateEvent.a(l_2.a);
    }

    @Override
    public void a(Location location) {
        // Logs the received location before its weather is fetched.
        w.a.a.a(location.toString());
        // mask 4: the flag argument falls back to its default value
        LocationsViewModel.fetchCurrentWeather$default(this.activity, location.getLatitude(), location.getLongitude(), false, 4);
    }
}
