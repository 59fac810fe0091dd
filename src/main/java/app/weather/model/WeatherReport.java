/*
 * Bundles a country, a city, a dayTimeImage int, the current conditions and a list of daily
 * forecasts, and moves them through one Android Parcel. writeToParcel writes the three flat
 * fields, then the nested CurrentWeather, then the list length followed by each ForecastDay. The
 * Creator reads these back in exactly that order and rebuilds the list as an ArrayList. Equality
 * and hashing cover all five fields and rely on the nested types' own equals and hashCode and on
 * the list's.
 */
package app.weather.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherReport implements Parcelable {

    public final String country;
    public final String city;
    public final int dayTimeImage;
    public final CurrentWeather currentWeather;
    public final List<ForecastDay> forecastList;

    public static final Parcelable.Creator CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            List<ForecastDay> forecastList;

            if (parcel == null) {
                Intrinsics.checkParameterIsNotNull(null, "in");
                throw null;
            }
            String country = parcel.readString();
            String city = parcel.readString();
            int dayTimeImage = parcel.readInt();
            // The nested CurrentWeather is read by calling its Creator directly, matching
            // writeToParcel, which calls writeToParcel on it rather than writeParcelable. So no
            // class name is stored, and its bytes must sit exactly at this point in the stream.
            CurrentWeather currentWeather = (CurrentWeather) CurrentWeather.CREATOR.createFromParcel(parcel);
            // The count sizes the list, and the loop reads that many ForecastDay records, counting
            // down to zero. A count of 3 reads three records. A negative count makes the ArrayList
            // constructor throw IllegalArgumentException.
            int size = parcel.readInt();
            Collection forecasts = new ArrayList(size);
            while (size != 0) {
                forecasts.add((ForecastDay) ForecastDay.CREATOR.createFromParcel(parcel));
                size--;
            }
            // The constructor stores this mutable ArrayList as is, without copying it.
            forecastList = (List<ForecastDay>) forecasts;

            return new WeatherReport(country, city, dayTimeImage, currentWeather, forecastList);
        }

        @Override
        public final Object[] newArray(int size) {
            return new WeatherReport[size];
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeString(country);
            parcel.writeString(city);
            parcel.writeInt(dayTimeImage);
            // Flags 0 are passed down regardless of the flags this method received.
            currentWeather.writeToParcel(parcel, 0);
            List<ForecastDay> forecastList = this.forecastList;
            // The size is written before the elements so the reader knows how many ForecastDay
            // records follow.
            parcel.writeInt(forecastList.size());
            for (ForecastDay forecastDay : forecastList) {
                forecastDay.writeToParcel(parcel, 0);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(null, "parcel");
            throw null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WeatherReport) {
                WeatherReport weatherReport = (WeatherReport) other;
                if (Intrinsics.areEqual(country, weatherReport.country)) {
                    if (Intrinsics.areEqual(city, weatherReport.city)) {
                        // List equality compares elements pairwise in order through
                        // ForecastDay.equals, so the same days in a different order are not equal.
                        if (!(dayTimeImage == weatherReport.dayTimeImage) || !Intrinsics.areEqual(currentWeather, weatherReport.currentWeather) || !Intrinsics.areEqual(forecastList, weatherReport.forecastList)) {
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
        String str = country;
        int state = 0;
        int hashCode2 = (str != null ? str.hashCode() : 0) * 31;
        String str2 = city;
        int hashCode3 = (((hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + dayTimeImage) * 31;
        CurrentWeather currentWeather = this.currentWeather;
        int hashCode4 = (hashCode3 + (currentWeather != null ? currentWeather.hashCode() : 0)) * 31;
        List<ForecastDay> forecastList = this.forecastList;
        // The constructor rejects a null list, so this branch only guards the hash against a null
        // reference.
        if (!(forecastList == null)) {
            state = forecastList.hashCode();
        }
        return hashCode4 + state;
    }

    @Override
    public String toString() {
        return "Location(country=" + country + ", city=" + city + ", dayTimeImage=" + dayTimeImage + ", currentWeather=" + currentWeather + ", forecastList=" + forecastList + ")";
    }

    /**
     * Arguments are checked in the order country, city, currentWeather, forecastList, and the
     * first null one throws before any field is set. The list reference is kept, so later changes
     * to it through the caller show up in this report's equals, hashCode and parcel output.
     */
    public WeatherReport(String country, String city, int dayTimeImage, CurrentWeather currentWeather, List<ForecastDay> forecastList) {
        if (country == null) {
            Intrinsics.checkParameterIsNotNull(null, "country");
            throw null;
        }
        if (city == null) {
            Intrinsics.checkParameterIsNotNull(null, "city");
            throw null;
        }
        if (currentWeather == null) {
            Intrinsics.checkParameterIsNotNull(null, "currentWeather");
            throw null;
        }
        if (forecastList != null) {
            this.country = country;
            this.city = city;
            this.dayTimeImage = dayTimeImage;
            this.currentWeather = currentWeather;
            this.forecastList = forecastList;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "forecastList");
        throw null;
    }

}
