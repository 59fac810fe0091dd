/*
 * Observer that appends a received list of WeatherReports to the view model's locations, then
 * hands that same list to the activity's adapter.
 */
package app.bluesky.presentation.locations;

import app.weather.model.WeatherReport;

import com.cynoria.bluesky.presentation.locations.LocationsActivity;

import java.util.List;

import androidx.lifecycle.Observer;

public final class LocationListObserver<T> implements Observer {

    public final LocationsViewModel viewModel;
    public final LocationsActivity activity;

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object value) {
        // The cast is unchecked, so a list with other element types fails only later, when an
        // element is read as a WeatherReport.
        List<WeatherReport> list = (List<WeatherReport>) value;
        // Appends rather than replaces, so a repeated emission adds its reports a second time;
        // duplicates are not filtered.
        this.viewModel.locations.addAll(list);
        LocationsActivity.adapterOf(this.activity).setLocations(this.viewModel.locations);
    }

    public LocationListObserver(LocationsViewModel locationsViewModel, LocationsActivity locationsActivity) {
        this.viewModel = locationsViewModel;
        this.activity = locationsActivity;
    }
}
