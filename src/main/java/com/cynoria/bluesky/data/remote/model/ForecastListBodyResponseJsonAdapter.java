/*
 * Moshi adapter between a JSON object carrying a data array and ForecastListBodyResponse. The
 * constructor builds a one-name table and asks Moshi for an adapter of List<ForecastResponse>,
 * which reads and writes each element. fromJson keeps the last data value it sees, skips every
 * other key, and fails when data is missing or null. toJson writes the list back under the single
 * key data.
 */
package com.cynoria.bluesky.data.remote.model;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ForecastListBodyResponseJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;

    public final JsonAdapter<List<ForecastResponse>> listOfForecastResponseAdapter;

    public ForecastListBodyResponseJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonReader.Options readerOptions = JsonReader.Options.of("data");
            Intrinsics.checkExpressionValueIsNotNull((Object) readerOptions, "JsonReader.Options.of(\"data\")");
            this.options = readerOptions;
            // Tipo parametrizado List<ForecastResponse>
            Class<List> listClass = List.class;
            // ForecastResponse is passed as the type argument, so the list adapter decodes each
            // element as a ForecastResponse.
            Type[] typeArguments = {ForecastResponse.class};
            JsonAdapter<List<ForecastResponse>> listAdapter = moshi.adapter(new Util.ParameterizedTypeImpl(null, listClass, typeArguments), EmptySet.INSTANCE, "forecastList");
            Intrinsics.checkExpressionValueIsNotNull((Object) listAdapter, "moshi.adapter(Types.newP\u2026ptySet(), \"forecastList\")");
            this.listOfForecastResponseAdapter = listAdapter;
            return;
        }
        Intrinsics.checkParameterIsNotNull(null, "moshi");
        throw null;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        if (reader != null) {
            List<ForecastResponse> list = null;
            reader.beginObject();
            while (reader.hasNext()) {
                // The table holds a single name, so selectName gives 0 for data and -1 for any
                // other key.
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // An empty array gives an empty list, which is not null and so is
                        // accepted; only "data":null throws here. The error names both the field
                        // forecastList and the JSON key data.
                        list =  this.listOfForecastResponseAdapter.fromJson(reader);
                        if (list == null) {
                            JsonDataException error = Util.unexpectedNull("forecastList", "data", reader);
                            Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.unexpectedNull(\"for\u2026astList\", \"data\", reader)");
                            throw error;
                        }
                    } else {
                        continue;
                    }
                } else {
                    // An unknown key such as "latitude" is skipped, name first and then its value.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // If data never appeared, list is still null and missingProperty is thrown; for
            // example, {} fails here.
            if (list != null) {
                return new ForecastListBodyResponse(list);
            }
            JsonDataException error = Util.missingProperty("forecastList", "data", reader);
            Intrinsics.checkExpressionValueIsNotNull((Object) error, "Util.missingProperty(\"fo\u2026astList\", \"data\", reader)");
            throw error;
        }
        Intrinsics.checkParameterIsNotNull(null, "reader");
        throw null;
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        ForecastListBodyResponse value = (ForecastListBodyResponse) obj;
        if (writer != null) {
            if (value != null) {
                writer.beginObject();
                writer.name("data");
                // Writing each element is left to the list adapter.
                this.listOfForecastResponseAdapter.toJson(writer, value.forecastList);
                writer.endObject();
                return;
            }
            // A null value throws; callers that need to write null must wrap this adapter with
            // nullSafe().
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        Intrinsics.checkParameterIsNotNull(null, "writer");
        throw null;
    }

    @Override
    public String toString() {
        Intrinsics.checkExpressionValueIsNotNull("GeneratedJsonAdapter(ForecastListBodyResponse)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(ForecastListBodyResponse)";
    }
}
