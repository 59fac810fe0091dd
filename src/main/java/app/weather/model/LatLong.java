/*
 * Immutable latitude and longitude pair with value-based equality.
 */
package app.weather.model;

public final class LatLong {

    public final double latitude;
    public final double longitude;

    public LatLong(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LatLong) {
                LatLong latLong = (LatLong) other;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
                // matches Double.hashCode, so equal pairs always hash the same.
                if (Double.compare(latitude, latLong.latitude) == 0 && Double.compare(longitude, latLong.longitude) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (Double.hashCode(latitude) * 31) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "LatLong(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
