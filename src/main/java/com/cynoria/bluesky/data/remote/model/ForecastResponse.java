/*
 * Holds one forecast entry: a long time, required summary and icon strings, and floats for
 * temperatures, wind speed, dew point and humidity. precipType and precipProbability are the only
 * reference fields the constructor does not check, so either may be null; precipProbability is a
 * boxed Float so that it can hold null. The class is marked for a generated Moshi adapter.
 */
package com.cynoria.bluesky.data.remote.model;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ForecastResponse {

    public final long time;
    public final String summary;
    public final String icon;
    public final float temperatureMax;
    public final float temperatureMin;
    public final float windSpeed;
    public final float dewPoint;
    public final float humidity;
    public final String precipType;
    public final Float precipProbability;

    /**
     * A null summary is rejected first, then a null icon, each with an exception naming the
     * parameter.
     */
    public ForecastResponse(long time, String summary, String icon, float temperatureMax, float temperatureMin, float windSpeed, float dewPoint, float humidity, String precipType, Float precipProbability) {
        if (summary == null) {
            Intrinsics.checkParameterIsNotNull(null, "summary");
            throw null;
        } else if (icon != null) {
            this.time = time;
            this.summary = summary;
            this.icon = icon;
            this.temperatureMax = temperatureMax;
            this.temperatureMin = temperatureMin;
            this.windSpeed = windSpeed;
            this.dewPoint = dewPoint;
            this.humidity = humidity;
            this.precipType = precipType;
            this.precipProbability = precipProbability;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "icon");
            throw null;
        }
    }
}
