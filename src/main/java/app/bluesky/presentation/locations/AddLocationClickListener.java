/*
 * Click handler that launches the Places autocomplete screen in full-screen mode, restricted to
 * regions and returning only a place's coordinates. The view model reached through
 * LocationsActivity.viewModelOf decides whether the screen opens, and the activity receives the
 * result under request code 1.
 */
package app.bluesky.presentation.locations;

import android.content.Intent;
import android.view.View;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.cynoria.bluesky.presentation.locations.LocationsActivity;

import kotlin.collections.CollectionsKt;

public final class AddLocationClickListener implements View.OnClickListener {

    public final LocationsActivity activity;

    @Override
    public final void onClick(View view) {
        // The picker opens only when this empty-check on cached coordinates returns true; its
        // list argument takes its default.
        if (LocationsActivity.viewModelOf(this.activity).checkLatLongsEmpty()) {
            // Only LAT_LNG is requested, so the returned Place carries coordinates and no other
            // fields; TypeFilter.REGIONS narrows the suggestions to region-type results.
            Intent build = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, CollectionsKt.listOf(Place.Field.LAT_LNG)).setTypeFilter(TypeFilter.REGIONS).build(this.activity);
            // startActivityForResult delivers the picker's outcome back to this activity, tagged
            // with request code 1.
            this.activity.startActivityForResult(build, 1);
        }
    }

    public AddLocationClickListener(LocationsActivity locationsActivity) {
        this.activity = locationsActivity;
    }
}
