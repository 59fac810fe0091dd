/*
 * Moshi adapter that turns a JSON object into a CurrentWeatherBodyResponse and back. The
 * constructor builds the key-name table once and gets a float adapter and a String adapter from
 * the given Moshi; every fromJson and toJson call reuses them. fromJson accepts keys in any order,
 * skips unknown keys, and rejects a known key whose value is JSON null. After the object closes it
 * requires all eight keys before calling the constructor. toJson writes the same eight keys under
 * the names fromJson reads.
 */
package com.cynoria.bluesky.data.remote.model;

import java.io.IOException;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentWeatherBodyResponseJsonAdapter extends JsonAdapter {

    /**
     * Key-name table; each name's position in it is the case label used in fromJson.
     */
    public final JsonReader.Options options;

    /**
     * Shared by all six float fields; the adapter is requested for primitive float, and its reads
     * come back as boxed Float.
     */
    public final JsonAdapter<Float> floatAdapter;

    /**
     * Shared by icon and summary.
     */
    public final JsonAdapter<String> stringAdapter;

    public CurrentWeatherBodyResponseJsonAdapter(Moshi moshi) {
        // A null Moshi is rejected with an exception naming moshi.
        if (moshi != null) {
            // The order here fixes what selectName returns: temperature 0, apparentTemperature 1,
            // icon 2, summary 3, windSpeed 4, uvIndex 5, dewPoint 6, humidity 7. Reordering these
            // names without reordering the switch cases would store values in the wrong fields.
            JsonReader.Options readerOptions = JsonReader.Options.of("temperature", "apparentTemperature", "icon", "summary", "windSpeed", "uvIndex", "dewPoint", "humidity");
            Intrinsics.checkExpressionValueIsNotNull((Object) readerOptions, "JsonReader.Options.of(\"t\u2026, \"dewPoint\", \"humidity\")");
            this.options = readerOptions;
            JsonAdapter<Float> floatJsonAdapter = moshi.adapter(float.class, EmptySet.INSTANCE, "temperature");
            Intrinsics.checkExpressionValueIsNotNull((Object) floatJsonAdapter, "moshi.adapter(Float::cla\u2026t(),\n      \"temperature\")");
            this.floatAdapter = floatJsonAdapter;
            JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "icon");
            Intrinsics.checkExpressionValueIsNotNull((Object) stringJsonAdapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"icon\")");
            this.stringAdapter = stringJsonAdapter;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "moshi");
        throw null;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        if (reader != null) {
            // Each local stays null until its key is read, so null after endObject means the key
            // never appeared. A primitive float could not tell an absent key from 0.
            Float temperature = null;
            reader.beginObject();
            Float apparentTemperature = null;
            Float windSpeed = null;
            Float uvIndex = null;
            Float dewPoint = null;
            Float humidity = null;
            String icon = null;
            String summary = null;
            // A key that appears twice is simply read again and the later value wins; for example,
            // temperature 10 followed by temperature 12 leaves 12.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // -1 means the name is not in the table. selectName has not consumed it, so
                    // the name is skipped first and then its whole value, even a nested object or
                    // array; for example, "time":1 is dropped.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A JSON null here throws unexpectedNull with the property and JSON names,
                        // so "temperature":null fails even though the key is present.
                        Float readTemperature = this.floatAdapter.fromJson(reader);
                        if (readTemperature != null) {
                            temperature = readTemperature;
                            break;
                        } else {
                            JsonDataException error = Util.unexpectedNull("temperature", "temperature", reader);
                            Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.unexpectedNull(\"tem\u2026   \"temperature\", reader)");
                            throw error;
                        }
                    case 1:
                        Float readApparentTemperature = this.floatAdapter.fromJson(reader);
                        if (readApparentTemperature != null) {
                            apparentTemperature = readApparentTemperature;
                            break;
                        } else {
                            JsonDataException error = Util.unexpectedNull("apparentTemperature", "apparentTemperature", reader);
                            Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.unexpectedNull(\"app\u2026rentTemperature\", reader)");
                            throw error;
                        }
                    case 2:
                        // The same null rule applies to the string keys. The value is assigned
                        // first and checked afterwards, since the local is already a String.
                        icon = this.stringAdapter.fromJson(reader);
                        if (icon == null) {
                            JsonDataException error = Util.unexpectedNull("icon", "icon", reader);
                            Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.unexpectedNull(\"ico\u2026con\",\n            reader)");
                            throw error;
                        }
                        break;
                    case 3:
                        summary = this.stringAdapter.fromJson(reader);
                        if (summary == null) {
                            JsonDataException error = Util.unexpectedNull("summary", "summary", reader);
                            Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.unexpectedNull(\"sum\u2026       \"summary\", reader)");
                            throw error;
                        }
                        break;
                    case 4:
                        Float readWindSpeed = this.floatAdapter.fromJson(reader);
                        if (readWindSpeed != null) {
                            windSpeed = readWindSpeed;
                            break;
                        } else {
                            JsonDataException error = Util.unexpectedNull("windSpeed", "windSpeed", reader);
                            Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.unexpectedNull(\"win\u2026     \"windSpeed\", reader)");
                            throw error;
                        }
                    case 5:
                        Float readUvIndex = this.floatAdapter.fromJson(reader);
                        if (readUvIndex != null) {
                            uvIndex = readUvIndex;
                            break;
                        } else {
                            JsonDataException error = Util.unexpectedNull("uvIndex", "uvIndex", reader);
                            Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.unexpectedNull(\"uvI\u2026       \"uvIndex\", reader)");
                            throw error;
                        }
                    case 6:
                        Float readDewPoint = this.floatAdapter.fromJson(reader);
                        if (readDewPoint != null) {
                            dewPoint = readDewPoint;
                            break;
                        } else {
                            JsonDataException error = Util.unexpectedNull("dewPoint", "dewPoint", reader);
                            Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.unexpectedNull(\"dew\u2026      \"dewPoint\", reader)");
                            throw error;
                        }
                    case 7:
                        Float readHumidity = this.floatAdapter.fromJson(reader);
                        if (readHumidity != null) {
                            humidity = readHumidity;
                            break;
                        } else {
                            JsonDataException error = Util.unexpectedNull("humidity", "humidity", reader);
                            Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.unexpectedNull(\"hum\u2026      \"humidity\", reader)");
                            throw error;
                        }
                }
            }
            // Checks run in field order, so only the first absent key is reported; an object
            // holding just temperature fails on apparentTemperature.
            reader.endObject();
            if (temperature == null) {
                JsonDataException error = Util.missingProperty("temperature", "temperature", reader);
                Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.missingProperty(\"te\u2026ure\",\n            reader)");
                throw error;
            }
            float temperatureValue = temperature.floatValue();
            if (apparentTemperature == null) {
                JsonDataException error = Util.missingProperty("apparentTemperature", "apparentTemperature", reader);
                Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.missingProperty(\"ap\u2026rentTemperature\", reader)");
                throw error;
            }
            float apparentTemperatureValue = apparentTemperature.floatValue();
            if (icon == null) {
                JsonDataException error = Util.missingProperty("icon", "icon", reader);
                Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.missingProperty(\"icon\", \"icon\", reader)");
                throw error;
            } else if (summary == null) {
                JsonDataException error = Util.missingProperty("summary", "summary", reader);
                Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.missingProperty(\"summary\", \"summary\", reader)");
                throw error;
            } else if (windSpeed == null) {
                JsonDataException error = Util.missingProperty("windSpeed", "windSpeed", reader);
                Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.missingProperty(\"wi\u2026ed\", \"windSpeed\", reader)");
                throw error;
            } else {
                float windSpeedValue = windSpeed.floatValue();
                if (uvIndex == null) {
                    JsonDataException error = Util.missingProperty("uvIndex", "uvIndex", reader);
                    Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.missingProperty(\"uvIndex\", \"uvIndex\", reader)");
                    throw error;
                }
                float uvIndexValue = uvIndex.floatValue();
                if (dewPoint == null) {
                    JsonDataException error = Util.missingProperty("dewPoint", "dewPoint", reader);
                    Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.missingProperty(\"de\u2026int\", \"dewPoint\", reader)");
                    throw error;
                }
                float dewPointValue = dewPoint.floatValue();
                if (humidity != null) {
                    // Reached only when all eight keys were present with non-null values. For
                    // example,
                    // {"temperature":20.5,"apparentTemperature":19,"icon":"a","summary":"b","windSpeed":3,"uvIndex":1,"dewPoint":10,"humidity":0.6}
                    // yields an object with apparentTemperature 19.0 and humidity 0.6.
                    return new CurrentWeatherBodyResponse(temperatureValue, apparentTemperatureValue, icon, summary, windSpeedValue, uvIndexValue, dewPointValue, humidity.floatValue());
                }
                JsonDataException error = Util.missingProperty("humidity", "humidity", reader);
                Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.missingProperty(\"hu\u2026ity\", \"humidity\", reader)");
                throw error;
            }
        } else {
            // A null reader is rejected with an exception naming reader.
            Intrinsics.checkParameterIsNotNull(null, "reader");
            throw null;
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        // The cast comes first, so an object of another type throws ClassCastException before any
        // null check.
        CurrentWeatherBodyResponse value = (CurrentWeatherBodyResponse) obj;
        if (writer != null) {
            // A null value throws NullPointerException; callers that need to write null must wrap
            // this adapter with nullSafe().
            if (value != null) {
                writer.beginObject();
                writer.name("temperature");
                // Floats are boxed to fit the Float adapter, and the key names match the read
                // table, so the output parses back through fromJson into an equal object.
                this.floatAdapter.toJson(writer, Float.valueOf(value.temperature));
                writer.name("apparentTemperature");
                this.floatAdapter.toJson(writer, Float.valueOf(value.apparentTemperature));
                writer.name("icon");
                this.stringAdapter.toJson(writer, value.icon);
                writer.name("summary");
                this.stringAdapter.toJson(writer, value.summary);
                writer.name("windSpeed");
                this.floatAdapter.toJson(writer, Float.valueOf(value.windSpeed));
                writer.name("uvIndex");
                this.floatAdapter.toJson(writer, Float.valueOf(value.uvIndex));
                writer.name("dewPoint");
                this.floatAdapter.toJson(writer, Float.valueOf(value.dewPoint));
                writer.name("humidity");
                this.floatAdapter.toJson(writer, Float.valueOf(value.humidity));
                writer.endObject();
                return;
            }
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        Intrinsics.checkParameterIsNotNull(null, "writer");
        throw null;
    }

    @Override
    public String toString() {
        Intrinsics.checkExpressionValueIsNotNull("GeneratedJsonAdapter(CurrentWeatherBodyResponse)", "StringBuilder(capacity).\u2026builderAction).toString()");
        // Label shown when the adapter itself is printed.
        return "GeneratedJsonAdapter(CurrentWeatherBodyResponse)";
    }
}
