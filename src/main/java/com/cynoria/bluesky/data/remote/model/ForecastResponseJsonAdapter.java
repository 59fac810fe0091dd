/*
 * Reads and writes the JSON object for one forecast entry as a ForecastResponse. The constructor
 * resolves the adapters once from the Moshi instance, and fromJson reuses them. fromJson walks the
 * object key by key and holds each value in a boxed local. After the object closes, it requires
 * time, summary, icon and the five required numbers to be present before it builds the response.
 * precipType and precipProbability may be absent or null, and toJson emits all ten keys in a fixed
 * order using the same adapters.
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

public final class ForecastResponseJsonAdapter extends JsonAdapter<ForecastResponse> {
  public final JsonReader.Options options;
  public final JsonAdapter<Long> longAdapter;
  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<Float> floatAdapter;
  public final JsonAdapter<String> nullableStringAdapter;
  public final JsonAdapter<Float> nullableFloatAdapter;

  public ForecastResponseJsonAdapter(Moshi moshi) {
    // The index of each name here is the case number selectName yields in fromJson, from time at 0
    // through precipProbability at 9, so inserting or reordering names means renumbering the
    // switch.
    JsonReader.Options of = JsonReader.Options.of("time", "summary", "icon", "windSpeed",
        "humidity", "temperatureHigh", "temperatureLow", "apparentTemperatureMax", "precipType",
        "precipProbability");
    options = of;
    // The primitive long and float types back the required values, while the Float.class lookup
    // and the second String field serve the two optional precipitation values; the single float
    // adapter is shared by all five required numbers.
    JsonAdapter<Long> adapter = moshi.adapter(long.class, EmptySet.INSTANCE, "time");
    longAdapter = adapter;
    JsonAdapter<String> adapter2 = moshi.adapter(String.class, EmptySet.INSTANCE, "summary");
    stringAdapter = adapter2;
    JsonAdapter<Float> adapter3 = moshi.adapter(float.class, EmptySet.INSTANCE, "windSpeed");
    floatAdapter = adapter3;
    JsonAdapter<String> adapter4 = moshi.adapter(String.class, EmptySet.INSTANCE, "precipType");
    nullableStringAdapter = adapter4;
    JsonAdapter<Float> adapter5 = moshi.adapter(Float.class, EmptySet.INSTANCE, "precipProbability");
    nullableFloatAdapter = adapter5;
  }

  @Override public ForecastResponse fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // Each local stays null until its key is read, which is how the checks after the loop detect
    // missing keys; a key repeated in the input simply overwrites the earlier value.
    Long time = null;
    String summary = null;
    String icon = null;
    Float windSpeed = null;
    Float humidity = null;
    Float temperatureHigh = null;
    Float temperatureLow = null;
    Float apparentTemperatureMax = null;
    String precipType = null;
    Float precipProbability = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case 0:
          Long parsedTime = longAdapter.fromJson(reader);
          // A required field given as JSON null fails immediately with unexpectedNull instead of
          // being treated as missing.
          if (parsedTime == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("time", "time", reader);
            throw unexpectedNull;
          }
          time = parsedTime.longValue();
          break;
        case 1:
          summary = stringAdapter.fromJson(reader);
          if (summary == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("summary", "summary", reader);
            throw unexpectedNull;
          }
          break;
        case 2:
          icon = stringAdapter.fromJson(reader);
          if (icon == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("icon", "icon", reader);
            throw unexpectedNull;
          }
          break;
        case 3:
          Float parsedWindSpeed = floatAdapter.fromJson(reader);
          if (parsedWindSpeed == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("windSpeed", "windSpeed", reader);
            throw unexpectedNull;
          }
          windSpeed = parsedWindSpeed.floatValue();
          break;
        case 4:
          Float parsedHumidity = floatAdapter.fromJson(reader);
          if (parsedHumidity == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("humidity", "humidity", reader);
            throw unexpectedNull;
          }
          humidity = parsedHumidity.floatValue();
          break;
        case 5:
          Float parsedTemperatureHigh = floatAdapter.fromJson(reader);
          if (parsedTemperatureHigh == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("temperatureHigh",
                "temperatureHigh",
                reader);
            throw unexpectedNull;
          }
          temperatureHigh = parsedTemperatureHigh.floatValue();
          break;
        case 6:
          Float parsedTemperatureLow = floatAdapter.fromJson(reader);
          if (parsedTemperatureLow == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("temperatureLow", "temperatureLow", reader);
            throw unexpectedNull;
          }
          temperatureLow = parsedTemperatureLow.floatValue();
          break;
        case 7:
          Float parsedApparentTemperatureMax = floatAdapter.fromJson(reader);
          if (parsedApparentTemperatureMax == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("apparentTemperatureMax", "apparentTemperatureMax", reader);
            throw unexpectedNull;
          }
          apparentTemperatureMax = parsedApparentTemperatureMax.floatValue();
          break;
        // The two precipitation fields have no null check, so both an explicit null and an absent
        // key leave them null in the result.
        case 8:
          precipType = nullableStringAdapter.fromJson(reader);
          break;
        case 9:
          precipProbability = nullableFloatAdapter.fromJson(reader);
          break;
        // An unmatched key returns -1 and is left unread, so its name and then its value, nested
        // content included, are skipped and parsing continues with the next key.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Presence is checked in this fixed order, not in input order, so the first missing property
    // is the one reported: an empty object {} fails on time, and one holding only time and summary
    // fails on icon.
    if (time == null) {
      JsonDataException missingProperty = Util.missingProperty("time", "time", reader);
      throw missingProperty;
    }
    long timeValue = time.longValue();
    if (summary == null) {
      JsonDataException missingProperty = Util.missingProperty("summary", "summary", reader);
      throw missingProperty;
    }
    if (icon == null) {
      JsonDataException missingProperty = Util.missingProperty("icon", "icon", reader);
      throw missingProperty;
    }
    if (windSpeed == null) {
      JsonDataException missingProperty = Util.missingProperty("windSpeed", "windSpeed", reader);
      throw missingProperty;
    }
    float windSpeedValue = windSpeed.floatValue();
    if (humidity == null) {
      JsonDataException missingProperty = Util.missingProperty("humidity", "humidity", reader);
      throw missingProperty;
    }
    float humidityValue = humidity.floatValue();
    if (temperatureHigh == null) {
      JsonDataException missingProperty = Util.missingProperty("temperatureHigh", "temperatureHigh", reader);
      throw missingProperty;
    }
    float temperatureHighValue = temperatureHigh.floatValue();
    if (temperatureLow == null) {
      JsonDataException missingProperty = Util.missingProperty("temperatureLow", "temperatureLow", reader);
      throw missingProperty;
    }
    float temperatureLowValue = temperatureLow.floatValue();
    if (apparentTemperatureMax == null) {
      JsonDataException missingProperty = Util.missingProperty("apparentTemperatureMax", "apparentTemperatureMax", reader);
      throw missingProperty;
    }
    float tempMax = apparentTemperatureMax.floatValue();
    // The values are passed by position: the high and low temperatures come before windSpeed, then
    // the apparent maximum, then humidity, so this argument order has to match ForecastResponse's
    // constructor.
    return new ForecastResponse(timeValue,
        summary,
        icon,
        temperatureHighValue,
        temperatureLowValue,
        windSpeedValue,
        tempMax,
        humidityValue,
        precipType,
        precipProbability);
  }

  @Override public void toJson(JsonWriter writer, ForecastResponse value) throws IOException {
    // Writing requires a non-null forecast; wrapping the adapter with nullSafe() is the route for
    // nullable output.
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("time");
    // Each required value is written through the same adapter that reads it, under the same key
    // names as the options table.
    longAdapter.toJson(writer, value.time);
    writer.name("summary");
    stringAdapter.toJson(writer, value.summary);
    writer.name("icon");
    stringAdapter.toJson(writer, value.icon);
    writer.name("windSpeed");
    floatAdapter.toJson(writer, value.windSpeed);
    writer.name("humidity");
    floatAdapter.toJson(writer, value.humidity);
    writer.name("temperatureHigh");
    floatAdapter.toJson(writer, value.temperatureMax);
    writer.name("temperatureLow");
    floatAdapter.toJson(writer, value.temperatureMin);
    writer.name("apparentTemperatureMax");
    floatAdapter.toJson(writer, value.dewPoint);
    writer.name("precipType");
    // The optional fields go through the adapters looked up for String.class and Float.class, so a
    // null precipType or precipProbability is written as a JSON null, or left out by a writer that
    // does not serialize nulls.
    nullableStringAdapter.toJson(writer, value.precipType);
    writer.name("precipProbability");
    nullableFloatAdapter.toJson(writer, value.precipProbability);
    writer.endObject();
  }

  @Override public String toString() {
    return "GeneratedJsonAdapter(ForecastResponse)";
  }
}
