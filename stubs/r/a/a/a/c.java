/*
 * Stand-in for the device-location library's callback (the library is not served by any registry
 * here): told the device's location, or why there is none.
 */
package r.a.a.a;

import android.location.Location;

public interface c {
    void a(d failure);

    void a(Location location);
}
