/*
 * Converts between the JSON object for a location and LocationBodyResponse. The constructor
 * fetches one adapter per value type from the Moshi instance and keeps the name table. fromJson
 * streams the object, routes each recognized key to its adapter, and builds the response only
 * after all five properties are present and non-null. toJson writes the same five keys in a fixed
 * order and hands the nested current-weather and forecast-list objects to their own adapters.
 */
package com.cynoria.bluesky.data.remote.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.EmptySet;

public final class LocationBodyResponseJsonAdapter extends JsonAdapter<LocationBodyResponse> {
  public final JsonReader.Options options;
  public final JsonAdapter<Double> doubleAdapter;
  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<CurrentWeatherBodyResponse> currentWeatherBodyResponseAdapter;
  public final JsonAdapter<ForecastListBodyResponse> forecastListBodyResponseAdapter;

  public LocationBodyResponseJsonAdapter(Moshi moshi) {
    // Positions in this table are the indices selectName returns, so they must stay in step with
    // the switch cases in fromJson: latitude is 0 through daily at 4.
    JsonReader.Options of = JsonReader.Options.of("latitude", "longitude", "timezone", "currently", "daily");
    options = of;
    // One double adapter serves both latitude and longitude.
    JsonAdapter<Double> adapter = moshi.adapter(double.class, EmptySet.INSTANCE, "latitude");
    doubleAdapter = adapter;
    JsonAdapter<String> adapter2 = moshi.adapter(String.class, EmptySet.INSTANCE, "timezone");
    stringAdapter = adapter2;
    JsonAdapter<CurrentWeatherBodyResponse> adapter3 = moshi.adapter(CurrentWeatherBodyResponse.class, EmptySet.INSTANCE, "currently");
    currentWeatherBodyResponseAdapter = adapter3;
    JsonAdapter<ForecastListBodyResponse> adapter4 = moshi.adapter(ForecastListBodyResponse.class, EmptySet.INSTANCE, "daily");
    forecastListBodyResponseAdapter = adapter4;
  }

  @Override public LocationBodyResponse fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // Boxed locals start as null so that, after the loop, null means the key never appeared; a
    // repeated key overwrites the earlier value.
    Double latitude = null;
    Double longitude = null;
    String timezone = null;
    CurrentWeatherBodyResponse currently = null;
    ForecastListBodyResponse daily = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          Double parsedLatitude = doubleAdapter.fromJson(reader);
          // A JSON null for any of the five properties is rejected at once with unexpectedNull,
          // naming the property.
          if (parsedLatitude == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("latitude", "latitude", reader);
            throw unexpectedNull;
          }
          latitude = parsedLatitude.doubleValue();
          break;
        case 1:
          Double parsedLongitude = doubleAdapter.fromJson(reader);
          if (parsedLongitude == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("longitude", "longitude", reader);
            throw unexpectedNull;
          }
          longitude = parsedLongitude.doubleValue();
          break;
        case 2:
          timezone = stringAdapter.fromJson(reader);
          if (timezone == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("timezone", "timezone", reader);
            throw unexpectedNull;
          }
          break;
        case 3:
          currently = currentWeatherBodyResponseAdapter.fromJson(reader);
          if (currently == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("currently", "currently", reader);
            throw unexpectedNull;
          }
          break;
        case 4:
          daily = forecastListBodyResponseAdapter.fromJson(reader);
          if (daily == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("daily", "daily", reader);
            throw unexpectedNull;
          }
          break;
        // Keys not in the table come back as -1 without being consumed, so the name and then its
        // whole value, including nested objects or arrays, are skipped, and extra fields do not
        // stop parsing.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // These checks run in field order after the object closes, so the first missing property is
    // the one reported: an input of {"latitude":1.0,"longitude":2.0} fails on timezone.
    if (latitude == null) {
      JsonDataException missingProperty = Util.missingProperty("latitude", "latitude", reader);
      throw missingProperty;
    }
    double latitudeValue = latitude.doubleValue();
    if (longitude == null) {
      JsonDataException missingProperty = Util.missingProperty("longitude", "longitude", reader);
      throw missingProperty;
    }
    double longitudeValue = longitude.doubleValue();
    if (timezone == null) {
      JsonDataException missingProperty = Util.missingProperty("timezone", "timezone", reader);
      throw missingProperty;
    }
    if (currently == null) {
      JsonDataException missingProperty = Util.missingProperty("currently", "currently", reader);
      throw missingProperty;
    }
    if (daily == null) {
      JsonDataException missingProperty = Util.missingProperty("daily", "daily", reader);
      throw missingProperty;
    }
    return new LocationBodyResponse(latitudeValue, longitudeValue, timezone, currently, daily);
  }

  @Override public void toJson(JsonWriter writer, LocationBodyResponse value) throws IOException {
    // Only a non-null response can be written; callers wanting null output must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("latitude");
    doubleAdapter.toJson(writer, value.latitude);
    writer.name("longitude");
    doubleAdapter.toJson(writer, value.longitude);
    writer.name("timezone");
    stringAdapter.toJson(writer, value.timezone);
    writer.name("currently");
    // Nested objects are written by the adapters obtained in the constructor, so their key layout
    // is whatever those adapters produce.
    currentWeatherBodyResponseAdapter.toJson(writer, value.currently);
    writer.name("daily");
    forecastListBodyResponseAdapter.toJson(writer, value.daily);
    writer.endObject();
  }

  @Override public String toString() {
    return "GeneratedJsonAdapter(LocationBodyResponse)";
  }
}
