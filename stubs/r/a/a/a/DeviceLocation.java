/*
 * Stand-in for the device-location library's provider (the library is not served by any registry
 * here): asks Android's LocationManager for the last known location, GPS first, then network.
 */
package r.a.a.a;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

public final class DeviceLocation {

    private DeviceLocation() {
    }

    /** Reports the device's location to the callback, or a failure when it has none. */
    public static void start(Context context, c callback) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback.a(d.PERMISSION_DENIED);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                callback.a(location);
                return;
            }
        }
        callback.a(d.NO_LOCATION);
    }
}
