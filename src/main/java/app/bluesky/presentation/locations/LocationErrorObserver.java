/*
 * Observer that calls the activity's onLocationError hook each time its source changes. It then
 * shows the localized failed-to-retrieve-location warning in the error_message TextView, ignoring
 * the emitted value.
 */
package app.bluesky.presentation.locations;

import android.widget.TextView;

import app.bluesky.core.ViewIds;

import com.cynoria.bluesky.R;
import com.cynoria.bluesky.presentation.locations.LocationsActivity;

import androidx.lifecycle.Observer;

public final class LocationErrorObserver<T> implements Observer {

    public final LocationsActivity activity;

    @Override
    public final void onChanged(Object value) {
        LocationsActivity.onLocationError(this.activity);
        String string = this.activity.getResources().getString(R.string.warning_failed_to_retrieve_location);
        // Once this view is filled, SwipeRefreshListener recreates the activity on the next pull
        // instead of just stopping the spinner.
        TextView textView = (TextView) this.activity.findCachedViewById(ViewIds.error_message);
        textView.setText(string);
    }

    public LocationErrorObserver(LocationsActivity locationsActivity) {
        this.activity = locationsActivity;
    }
}
