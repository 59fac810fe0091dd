/*
 * Stand-in for the Places SDK's place picker (the SDK is not served by any registry here). The
 * picker itself is Google's; whoever plays it answers the request with RESULT_OK and the chosen
 * place's coordinates, a LatLng, in the extra EXTRA_PLACE.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    public static final String ACTION = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    public static final String EXTRA_PLACE = "place";

    private Autocomplete() {
    }

    /** The place chosen in the picker, from its result. */
    public static Place getPlaceFromIntent(Intent data) {
        return new Place((LatLng) data.getParcelableExtra(EXTRA_PLACE));
    }

    public static final class IntentBuilder {
        private final Intent intent = new Intent(ACTION);

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            intent.putExtra("mode", mode.name()).putExtra("fields", fields.toString());
        }

        public IntentBuilder setTypeFilter(TypeFilter filter) {
            intent.putExtra("type_filter", filter.name());
            return this;
        }

        /**
         * This ignores the context and reuses one Intent; the SDK's intent names its picker
         * activity.
         */
        public Intent build(Context context) {
            return intent;
        }
    }
}
