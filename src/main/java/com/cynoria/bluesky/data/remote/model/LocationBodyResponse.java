/*
 * Immutable value holder for a location's coordinates, timezone, current conditions and daily
 * forecast, with equality, hashing and toString covering all five fields.
 */
package com.cynoria.bluesky.data.remote.model;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a location with its current weather and its daily forecast
 */
@JsonClass(generateAdapter = true)
public final class LocationBodyResponse {
  public final double latitude;
  public final double longitude;
  public final String timezone;
  public final CurrentWeatherBodyResponse currently;
  public final ForecastListBodyResponse daily;

  /**
   * Stores the arguments as given, with lat and lng going to latitude and longitude; no argument
   * is checked for null here.
   */
  public LocationBodyResponse(double lat,
                              double lng,
                              String timezone,
                              CurrentWeatherBodyResponse currentWeather,
                              ForecastListBodyResponse forecastList) {
    this.latitude = lat;
    this.longitude = lng;
    this.timezone = timezone;
    this.currently = currentWeather;
    this.daily = forecastList;
  }

  @Override
  public String toString() {
    return "LocationBodyResponse(latitude=" + this.latitude + ", longitude=" + this.longitude
        + ", timezone=" + this.timezone + ", currently=" + this.currently + ", daily=" + this.daily
        + ")";
  }

  /**
   * Folds the fields in declaration order with a multiplier of 31 and counts a null reference
   * field as 0, so it agrees with equals: doubles equal under Double.compare give equal
   * Double.hashCode values.
   */
  @Override
  public int hashCode() {
    int result = (Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude)) * 31;
    String timezone = this.timezone;
    result = (result + (timezone != null ? timezone.hashCode() : 0)) * 31;
    CurrentWeatherBodyResponse currently = this.currently;
    result = (result + (currently != null ? currently.hashCode() : 0)) * 31;
    ForecastListBodyResponse daily = this.daily;
    return result + (daily != null ? daily.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof LocationBodyResponse) {
        LocationBodyResponse response = (LocationBodyResponse) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode; Intrinsics.areEqual counts two nulls as equal.
        if (Double.compare(this.latitude, response.latitude) == 0 && Double.compare(this.longitude,
            response.longitude) == 0 && Intrinsics.areEqual(this.timezone, response.timezone) && Intrinsics.areEqual(this.currently,
            response.currently) && Intrinsics.areEqual(this.daily, response.daily)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
