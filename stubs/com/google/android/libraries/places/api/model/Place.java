/*
 * Stand-in for the Places SDK's place (the SDK is not served by any registry here): the one field
 * the app asks the picker for, its coordinates.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * The SDK's Place is abstract and carries many fields; this one holds only coordinates.
 */
public final class Place {

    public enum Field {
        LAT_LNG
    }

    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
