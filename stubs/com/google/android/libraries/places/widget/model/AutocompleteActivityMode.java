/*
 * Stand-in for the Places SDK's picker modes (the SDK is not served by any registry here).
 */
package com.google.android.libraries.places.widget.model;

/**
 * The SDK also has OVERLAY; this stub has only FULLSCREEN.
 */
public enum AutocompleteActivityMode {
    FULLSCREEN
}
