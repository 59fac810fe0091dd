package com.cynoria.bluesky.data.remote.model;

import n.e.a.a0;
import n.e.a.c0.b;
import n.e.a.o_2;
import n.e.a.q_2;
import n.e.a.t_2;
import n.e.a.x;

import q.n.k;
import q.r.c.g;

/**
 * Moshi adapter that reads and writes CurrentWeatherBodyResponse, requiring all eight keys.
 */
public final class CurrentWeatherBodyResponseJsonAdapter extends o_2 {

    public final t_2.a options;

    public final o_2<Float> floatAdapter;

    public final o_2<String> stringAdapter;

    public CurrentWeatherBodyResponseJsonAdapter(a0 moshi) {
        if (moshi != null) {
            // Option order defines the indices returned by selectName: temperature is 0 through
            // humidity at 7; the switch cases depend on it.
            t_2.a readerOptions = t_2.a.a("temperature", "apparentTemperature", "icon", "summary", "windSpeed", "uvIndex", "dewPoint", "humidity");
            g.a((Object) readerOptions, "JsonReader.Options.of(\"t\u2026, \"dewPoint\", \"humidity\")");
            this.options = readerOptions;
            // One float adapter is shared by every float field and one string adapter by both
            // strings.
            o_2<Float> floatJsonAdapter = moshi.a(float.class, k.e_2, "temperature");
            g.a((Object) floatJsonAdapter, "moshi.adapter(Float::cla\u2026t(),\n      \"temperature\")");
            this.floatAdapter = floatJsonAdapter;
            o_2<String> stringJsonAdapter = moshi.a(String.class, k.e_2, "icon");
            g.a((Object) stringJsonAdapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"icon\")");
            this.stringAdapter = stringJsonAdapter;
            return;
        }
        g.a("moshi");
        throw null;
    }

    @Override
    public Object a(t_2 reader) {
        if (reader != null) {
            // Boxed holders stay null until their key is read, which is how missing keys are
            // detected after the loop.
            Float temperature = null;
            reader.c();
            Float apparentTemperature = null;
            Float windSpeed = null;
            Float uvIndex = null;
            Float dewPoint = null;
            Float humidity = null;
            String icon = null;
            String summary = null;
            while (reader.k()) {
                switch (reader.a(this.options)) {
                    // Unknown key: both the name and its value are skipped so unrecognised fields
                    // are ignored.
                    case -1:
                        reader.r();
                        reader.s();
                        break;
                    case 0:
                        Float readTemperature = this.floatAdapter.a(reader);
                        // An explicit JSON null for a required field fails immediately, unlike an
                        // absent key which fails after the object ends.
                        if (readTemperature != null) {
                            temperature = readTemperature;
                            break;
                        } else {
                            q_2 error = b.b("temperature", "temperature", reader);
                            g.a((Object) error, "Util.unexpectedNull(\"tem\u2026   \"temperature\", reader)");
                            throw error;
                        }
                    case 1:
                        Float readApparentTemperature = this.floatAdapter.a(reader);
                        if (readApparentTemperature != null) {
                            apparentTemperature = readApparentTemperature;
                            break;
                        } else {
                            q_2 error = b.b("apparentTemperature", "apparentTemperature", reader);
                            g.a((Object) error, "Util.unexpectedNull(\"app\u2026rentTemperature\", reader)");
                            throw error;
                        }
                    case 2:
                        // A repeated key overwrites the earlier value; the last occurrence wins.
                        icon = this.stringAdapter.a(reader);
                        if (icon == null) {
                            q_2 error = b.b("icon", "icon", reader);
                            g.a((Object) error, "Util.unexpectedNull(\"ico\u2026con\",\n            reader)");
                            throw error;
                        }
                        break;
                    case 3:
                        summary = this.stringAdapter.a(reader);
                        if (summary == null) {
                            q_2 error = b.b("summary", "summary", reader);
                            g.a((Object) error, "Util.unexpectedNull(\"sum\u2026       \"summary\", reader)");
                            throw error;
                        }
                        break;
                    case 4:
                        Float readWindSpeed = this.floatAdapter.a(reader);
                        if (readWindSpeed != null) {
                            windSpeed = readWindSpeed;
                            break;
                        } else {
                            q_2 error = b.b("windSpeed", "windSpeed", reader);
                            g.a((Object) error, "Util.unexpectedNull(\"win\u2026     \"windSpeed\", reader)");
                            throw error;
                        }
                    case 5:
                        Float readUvIndex = this.floatAdapter.a(reader);
                        if (readUvIndex != null) {
                            uvIndex = readUvIndex;
                            break;
                        } else {
                            q_2 error = b.b("uvIndex", "uvIndex", reader);
                            g.a((Object) error, "Util.unexpectedNull(\"uvI\u2026       \"uvIndex\", reader)");
                            throw error;
                        }
                    case 6:
                        Float readDewPoint = this.floatAdapter.a(reader);
                        if (readDewPoint != null) {
                            dewPoint = readDewPoint;
                            break;
                        } else {
                            q_2 error = b.b("dewPoint", "dewPoint", reader);
                            g.a((Object) error, "Util.unexpectedNull(\"dew\u2026      \"dewPoint\", reader)");
                            throw error;
                        }
                    case 7:
                        Float readHumidity = this.floatAdapter.a(reader);
                        if (readHumidity != null) {
                            humidity = readHumidity;
                            break;
                        } else {
                            q_2 error = b.b("humidity", "humidity", reader);
                            g.a((Object) error, "Util.unexpectedNull(\"hum\u2026      \"humidity\", reader)");
                            throw error;
                        }
                }
            }
            // The object must be closed before checks so errors report the position after the
            // object.
            reader.h();
            // Missing keys are checked in declaration order, so the first absent field is the one
            // reported.
            if (temperature == null) {
                q_2 error = b.a("temperature", "temperature", reader);
                g.a((Object) error, "Util.missingProperty(\"te\u2026ure\",\n            reader)");
                throw error;
            }
            float temperatureValue = temperature.floatValue();
            if (apparentTemperature == null) {
                q_2 error = b.a("apparentTemperature", "apparentTemperature", reader);
                g.a((Object) error, "Util.missingProperty(\"ap\u2026rentTemperature\", reader)");
                throw error;
            }
            float apparentTemperatureValue = apparentTemperature.floatValue();
            if (icon == null) {
                q_2 error = b.a("icon", "icon", reader);
                g.a((Object) error, "Util.missingProperty(\"icon\", \"icon\", reader)");
                throw error;
            } else if (summary == null) {
                q_2 error = b.a("summary", "summary", reader);
                g.a((Object) error, "Util.missingProperty(\"summary\", \"summary\", reader)");
                throw error;
            } else if (windSpeed == null) {
                q_2 error = b.a("windSpeed", "windSpeed", reader);
                g.a((Object) error, "Util.missingProperty(\"wi\u2026ed\", \"windSpeed\", reader)");
                throw error;
            } else {
                float windSpeedValue = windSpeed.floatValue();
                if (uvIndex == null) {
                    q_2 error = b.a("uvIndex", "uvIndex", reader);
                    g.a((Object) error, "Util.missingProperty(\"uvIndex\", \"uvIndex\", reader)");
                    throw error;
                }
                float uvIndexValue = uvIndex.floatValue();
                if (dewPoint == null) {
                    q_2 error = b.a("dewPoint", "dewPoint", reader);
                    g.a((Object) error, "Util.missingProperty(\"de\u2026int\", \"dewPoint\", reader)");
                    throw error;
                }
                float dewPointValue = dewPoint.floatValue();
                // Construction happens only once every field is present.
                if (humidity != null) {
                    return new CurrentWeatherBodyResponse(temperatureValue, apparentTemperatureValue, icon, summary, windSpeedValue, uvIndexValue, dewPointValue, humidity.floatValue());
                }
                q_2 error = b.a("humidity", "humidity", reader);
                g.a((Object) error, "Util.missingProperty(\"hu\u2026ity\", \"humidity\", reader)");
                throw error;
            }
        } else {
            g.a("reader");
            throw null;
        }
    }

    @Override
    public void a(x writer, Object obj) {
        CurrentWeatherBodyResponse value = (CurrentWeatherBodyResponse) obj;
        if (writer != null) {
            // A null value cannot be written; callers must wrap the adapter to allow nulls.
            if (value != null) {
                // Keys are written in the same order as the reader's options.
                writer.c();
                writer.b("temperature");
                this.floatAdapter.a(writer, Float.valueOf(value.temperature));
                writer.b("apparentTemperature");
                this.floatAdapter.a(writer, Float.valueOf(value.apparentTemperature));
                writer.b("icon");
                this.stringAdapter.a(writer, value.icon);
                writer.b("summary");
                this.stringAdapter.a(writer, value.summary);
                writer.b("windSpeed");
                this.floatAdapter.a(writer, Float.valueOf(value.windSpeed));
                writer.b("uvIndex");
                this.floatAdapter.a(writer, Float.valueOf(value.uvIndex));
                writer.b("dewPoint");
                this.floatAdapter.a(writer, Float.valueOf(value.dewPoint));
                writer.b("humidity");
                this.floatAdapter.a(writer, Float.valueOf(value.humidity));
                writer.j();
                return;
            }
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        g.a("writer");
        throw null;
    }

    @Override
    public String toString() {
        g.a("GeneratedJsonAdapter(CurrentWeatherBodyResponse)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(CurrentWeatherBodyResponse)";
    }
}
