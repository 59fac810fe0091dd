/*
 * Holds one day of forecast data as nine immutable values and moves it through an Android Parcel.
 * Three of the values are strings, and the constructor requires each of them to be non-null.
 * writeToParcel writes the fields in declaration order, and the Creator reads them back in the
 * same order to rebuild the object. Equality and hashing cover every field, and strings are
 * compared with Intrinsics.areEqual.
 */
package app.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ForecastDay implements Parcelable {

    public final String dayOfWeek;
    public final int icon;
    public final int temperature;
    public final String summary;
    public final int humidity;
    public final String precipType;
    public final int precipProbability;
    public final float windSpeed;
    public final int apparentTemperatureMax;

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel != null) {
                // The read order is string, int, int, string, int, string, int, float, int, which
                // mirrors writeToParcel. If any of the three strings reads back as null, the
                // constructor throws.
                return new ForecastDay(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readFloat(), parcel.readInt());
            }
            // A null parcel is rejected through the Kotlin null-parameter check before anything is
            // read.
            Intrinsics.checkParameterIsNotNull(null, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested length.
            return new ForecastDay[size];
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Changing this order or adding a field means changing createFromParcel to match, because
        // the parcel holds no field names.
        if (parcel != null) {
            parcel.writeString(dayOfWeek);
            parcel.writeInt(icon);
            parcel.writeInt(temperature);
            parcel.writeString(summary);
            parcel.writeInt(humidity);
            parcel.writeString(precipType);
            parcel.writeInt(precipProbability);
            parcel.writeFloat(windSpeed);
            parcel.writeInt(apparentTemperatureMax);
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
            if (other instanceof ForecastDay) {
                ForecastDay forecast = (ForecastDay) other;
                if (Intrinsics.areEqual(dayOfWeek, forecast.dayOfWeek)) {
                    if (icon == forecast.icon) {
                        // The windSpeed comparison uses Float.compare, so NaN equals NaN and 0.0f
                        // differs from -0.0f. This keeps equals consistent with floatToIntBits in
                        // hashCode.
                        if (!(temperature == forecast.temperature) || !Intrinsics.areEqual(summary, forecast.summary) || !(humidity == forecast.humidity) || !Intrinsics.areEqual(precipType, forecast.precipType) || !(precipProbability == forecast.precipProbability) || Float.compare(windSpeed, forecast.windSpeed) != 0 || !(apparentTemperatureMax == forecast.apparentTemperatureMax)) {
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
        String str = dayOfWeek;
        // Fields fold in as result*31 + value. For example, a dayOfWeek hash of 100 with icon 2
        // and temperature 25 gives ((100*31+2)*31+25)*31 = 2981797 before summary is added. Int
        // overflow wraps silently.
        int result = (((((str != null ? str.hashCode() : 0) * 31) + icon) * 31) + temperature) * 31;
        String str2 = summary;
        int result2 = (((result + (str2 != null ? str2.hashCode() : 0)) * 31) + humidity) * 31;
        String str3 = precipType;
        // The null branches add 0, but the constructor never stores a null string, so in practice
        // every string's own hashCode is used.
        return (((((result2 + (str3 != null ? str3.hashCode() : 0)) * 31) + precipProbability) * 31) + Float.floatToIntBits(windSpeed)) * 31 + apparentTemperatureMax;
    }

    @Override
    public String toString() {
        return "Forecast(dayOfWeek=" + dayOfWeek + ", icon=" + icon + ", temperature=" + temperature + ", summary=" + summary + ", humidity=" + humidity + ", precipType=" + precipType
                + ", precipProbability=" + precipProbability + ", windSpeed=" + windSpeed + ", apparentTemperatureMax=" + apparentTemperatureMax + ")";
    }

    /**
     * dayOfWeek, summary and precipType are required and checked in that order. The first null one
     * is the name passed to Intrinsics.checkParameterIsNotNull, and nothing is assigned.
     */
    public ForecastDay(String dayOfWeek, int icon, int temperature, String summary, int humidity, String precipType, int precipProbability, float windSpeed, int apparentTemperatureMax) {
        if (dayOfWeek == null) {
            Intrinsics.checkParameterIsNotNull(null, "dayOfWeek");
            throw null;
        }
        if (summary == null) {
            Intrinsics.checkParameterIsNotNull(null, "summary");
            throw null;
        }
        if (precipType != null) {
            this.dayOfWeek = dayOfWeek;
            this.icon = icon;
            this.temperature = temperature;
            this.summary = summary;
            this.humidity = humidity;
            this.precipType = precipType;
            this.precipProbability = precipProbability;
            this.windSpeed = windSpeed;
            this.apparentTemperatureMax = apparentTemperatureMax;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "precipType");
        throw null;
    }

}
