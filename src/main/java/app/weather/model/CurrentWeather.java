/*
 * Holds one snapshot of current conditions as eight immutable values and moves it through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and the Creator reads them
 * back in that same order. Equality, hashing and the string form cover all eight fields.
 */
package app.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentWeather implements Parcelable {

    public final int temperature;
    public final int apparentTemperature;
    public final int icon;
    public final String summary;
    public final float windSpeed;
    public final float uvIndex;
    public final float dewPoint;
    public final int humidity;

    /**
     * Android finds this public static field by the name CREATOR when it unparcels the object, so
     * the field must keep that name.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // Reads must match writeToParcel's order exactly: three ints, a string, three
                // floats, then an int. Reordering either side shifts every later value. A null
                // string read from the parcel fails the constructor's summary check.
                return new CurrentWeather(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readInt());
            }
            // A null parcel is rejected through the Kotlin null-parameter check, which throws
            // before anything is read.
            Intrinsics.checkParameterIsNotNull(null, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            // The returned array holds only nulls, one slot for each of the size elements.
            return new CurrentWeather[size];
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Any change to this write order must be mirrored in Creator.createFromParcel.
        if (parcel != null) {
            parcel.writeInt(temperature);
            parcel.writeInt(apparentTemperature);
            parcel.writeInt(icon);
            parcel.writeString(summary);
            parcel.writeFloat(windSpeed);
            parcel.writeFloat(uvIndex);
            parcel.writeFloat(dewPoint);
            parcel.writeInt(humidity);
        } else {
            Intrinsics.checkParameterIsNotNull(null, "parcel");
            throw null;
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CurrentWeather) {
                CurrentWeather currentWeather = (CurrentWeather) other;
                if (temperature == currentWeather.temperature) {
                    if (apparentTemperature == currentWeather.apparentTemperature) {
                        // Float.compare treats NaN as equal to NaN and treats 0.0f as different
                        // from -0.0f. This matches the floatToIntBits values used in hashCode.
                        if (!(icon == currentWeather.icon) || !Intrinsics.areEqual(summary, currentWeather.summary) || Float.compare(this.windSpeed, currentWeather.windSpeed) != 0 || Float.compare(uvIndex, currentWeather.uvIndex) != 0 || Float.compare(dewPoint, currentWeather.dewPoint) != 0 || !(humidity == currentWeather.humidity)) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result*31 + value, in declaration order. For example,
        // temperature 20, apparentTemperature 18 and icon 3 give ((20*31+18)*31+3)*31 = 613211
        // before summary is added. Int overflow wraps silently.
        int result = ((((temperature * 31 + apparentTemperature) * 31) + icon) * 31);
        String str = summary;
        return (((((((result + (str != null ? str.hashCode() : 0)) * 31) + Float.floatToIntBits(windSpeed)) * 31) + Float.floatToIntBits(uvIndex)) * 31) + Float.floatToIntBits(dewPoint)) * 31 + humidity;
    }

    @Override
    public String toString() {
        return "CurrentWeather(temperature=" + temperature + ", apparentTemperature=" + apparentTemperature + ", icon=" + icon + ", summary=" + summary + ", windSpeed=" + windSpeed
                + ", uvIndex=" + uvIndex + ", dewPoint=" + dewPoint + ", humidity=" + humidity + ")";
    }

    /**
     * summary is required; a null value ends in Intrinsics.checkParameterIsNotNull followed by a
     * NullPointerException.
     */
    public CurrentWeather(int temperature, int apparentTemperature, int icon, String summary, float windSpeed, float uvIndex, float dewPoint, int humidity) {
        if (summary != null) {
            this.temperature = temperature;
            this.apparentTemperature = apparentTemperature;
            this.icon = icon;
            this.summary = summary;
            this.windSpeed = windSpeed;
            this.uvIndex = uvIndex;
            this.dewPoint = dewPoint;
            this.humidity = humidity;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "summary");
        throw null;
    }

}
