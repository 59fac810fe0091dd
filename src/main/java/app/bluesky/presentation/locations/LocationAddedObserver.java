/*
 * Observer for a single WeatherReport. It notifies the activity and starts a weather fetch for the
 * cached coordinates. It then appends the report to the view model's locations, rebinds the
 * adapter and stops the swipe-refresh spinner.
 */
package app.bluesky.presentation.locations;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bluesky.core.ViewIds;
import app.weather.model.WeatherReport;

import com.cynoria.bluesky.presentation.locations.LocationsActivity;

import androidx.lifecycle.Observer;

public final class LocationAddedObserver<T> implements Observer {

    public final LocationsViewModel viewModel;
    public final LocationsActivity activity;

    @Override
    public final void onChanged(Object value) {
        // The emitted value must be a WeatherReport; any other type throws ClassCastException
        // here.
        WeatherReport weatherReport = (WeatherReport) value;
        LocationsActivity.onLocationReceived(this.activity);
        // The list argument falls back to its default value
        this.viewModel.fetchWeatherForLatLongs();
        // The adapter receives this same list instance, so the appended report only appears on
        // screen once setLocations calls notifyDataSetChanged.
        this.viewModel.locations.add(weatherReport);
        this.activity.getAdapter().setLocations(this.viewModel.locations);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.activity.findCachedViewById(ViewIds.swipeToRefresh);
        // Ends any refresh animation started by a pull-to-refresh gesture.
        swipeRefreshLayout.setRefreshing(false);
    }

    public LocationAddedObserver(LocationsViewModel locationsViewModel, LocationsActivity locationsActivity) {
        this.viewModel = locationsViewModel;
        this.activity = locationsActivity;
    }
}
