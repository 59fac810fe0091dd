/*
 * Stand-in for the device-location library's failures (the library is not served by any registry
 * here).
 */
package r.a.a.a;

public enum d {
    /** The app may not read the device's location. */
    PERMISSION_DENIED,
    /** The device knows no location. */
    NO_LOCATION
}
