/*
 * Wraps the list of forecast entries that arrives under the JSON key data; the @Json name on the
 * constructor parameter maps data to the forecastList field for the generated Moshi adapter. The
 * list is required to be non-null. equals and hashCode use only the list, so two responses with
 * equal lists are equal and hash alike.
 */
package com.cynoria.bluesky.data.remote.model;

import java.util.List;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ForecastListBodyResponse {



    public final List<ForecastResponse> forecastList;

    /**
     * Returns a new instance holding the given list instead of changing this one, and rejects a
     * null list as the constructor does.
     */
    public final ForecastListBodyResponse copy(@Json(name = "data")  List<ForecastResponse> forecastList) {
        if (forecastList != null) {
            return new ForecastListBodyResponse(forecastList);
        }
        Intrinsics.checkParameterIsNotNull(null, "forecastList");
        throw null;
    }

    public ForecastListBodyResponse(@Json(name = "data") List<ForecastResponse> forecastList) {
        if (forecastList != null) {
            this.forecastList = forecastList;
        } else {
            Intrinsics.checkParameterIsNotNull(null, "forecastList");
            throw null;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ForecastListBodyResponse(forecastList=");
        builder.append(this.forecastList);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        List<ForecastResponse> list = this.forecastList;
        if (list != null) {
            // The hash is the list's own hash, which keeps it consistent with equals.
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof ForecastListBodyResponse) && Intrinsics.areEqual(this.forecastList, ((ForecastListBodyResponse) obj).forecastList)) {
            return true;
        }
        return false;
    }
}
