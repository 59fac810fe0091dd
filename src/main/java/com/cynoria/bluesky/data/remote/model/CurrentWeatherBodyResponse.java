/*
 * Immutable value holding one current-weather reading: six float measurements plus non-null icon
 * and summary strings. @JsonClass with generateAdapter marks it for Moshi's generated
 * CurrentWeatherBodyResponseJsonAdapter, which calls the constructor in field order. equals,
 * hashCode and toString each cover all eight fields in the same order.
 */
package com.cynoria.bluesky.data.remote.model;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class CurrentWeatherBodyResponse {
    public final float temperature;
    public final float apparentTemperature;
    public final String icon;
    public final String summary;
    public final float windSpeed;
    public final float uvIndex;
    public final float dewPoint;
    public final float humidity;

    /**
     * A null icon is rejected first, then a null summary, each with an exception naming the
     * parameter. The float arguments need no check because primitives cannot be null.
     */
    public CurrentWeatherBodyResponse(float temperature, float apparentTemperature, String icon, String summary, float windSpeed, float uvIndex, float dewPoint, float humidity) {
        if (icon == null) {
            Intrinsics.checkParameterIsNotNull(null, "icon");
            throw null;
        } else if (summary != null) {
            this.temperature = temperature;
            this.apparentTemperature = apparentTemperature;
            this.icon = icon;
            this.summary = summary;
            this.windSpeed = windSpeed;
            this.uvIndex = uvIndex;
            this.dewPoint = dewPoint;
            this.humidity = humidity;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "summary");
            throw null;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CurrentWeatherBodyResponse(temperature=");
        builder.append(this.temperature);
        builder.append(", apparentTemperature=");
        builder.append(this.apparentTemperature);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", summary=");
        builder.append(this.summary);
        builder.append(", windSpeed=");
        builder.append(this.windSpeed);
        builder.append(", uvIndex=");
        builder.append(this.uvIndex);
        builder.append(", dewPoint=");
        builder.append(this.dewPoint);
        builder.append(", humidity=");
        builder.append(this.humidity);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over the eight fields in declaration order, with temperature
        // innermost. Floats go through floatToIntBits, which agrees with the Float.compare test in
        // equals: 0.0f and -0.0f differ under both, and NaN matches NaN under both.
        return Float.floatToIntBits(this.humidity) + ((Float.floatToIntBits(this.dewPoint) + ((Float.floatToIntBits(this.uvIndex) + ((Float.floatToIntBits(this.windSpeed) + ((this.summary.hashCode() + ((this.icon.hashCode() + ((Float.floatToIntBits(this.apparentTemperature) + (Float.floatToIntBits(this.temperature) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CurrentWeatherBodyResponse) {
            CurrentWeatherBodyResponse currentWeatherBodyResponse = (CurrentWeatherBodyResponse) obj;
            // All eight fields must match. Strings compare with areEqual and floats with
            // Float.compare rather than ==, so a NaN temperature still equals itself.
            if (Float.compare(this.temperature, currentWeatherBodyResponse.temperature) == 0 && Float.compare(this.apparentTemperature, currentWeatherBodyResponse.apparentTemperature) == 0 && Intrinsics.areEqual(this.icon, currentWeatherBodyResponse.icon) && Intrinsics.areEqual(this.summary, currentWeatherBodyResponse.summary) && Float.compare(this.windSpeed, currentWeatherBodyResponse.windSpeed) == 0 && Float.compare(this.uvIndex, currentWeatherBodyResponse.uvIndex) == 0 && Float.compare(this.dewPoint, currentWeatherBodyResponse.dewPoint) == 0 && Float.compare(this.humidity, currentWeatherBodyResponse.humidity) == 0) {
                return true;
            }
        }
        return false;
    }
}
