/*
 * Stand-in for the Places SDK's filter of the kinds of place the picker offers (the SDK is not
 * served by any registry here).
 */
package com.google.android.libraries.places.api.model;

/**
 * The SDK's TypeFilter has more values, such as CITIES; this stub has only REGIONS.
 */
public enum TypeFilter {
    REGIONS
}
