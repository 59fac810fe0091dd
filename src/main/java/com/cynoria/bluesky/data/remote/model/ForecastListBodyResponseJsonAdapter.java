package com.cynoria.bluesky.data.remote.model;

import java.lang.reflect.Type;
import java.util.List;

import n.e.a.a0;
import n.e.a.c0.b;
import n.e.a.o_2;
import n.e.a.q_2;
import n.e.a.t_2;
import n.e.a.x;

import q.n.k;
import q.r.c.g;

/**
 * Moshi adapter mapping the data key to the forecastList property.
 */
public final class ForecastListBodyResponseJsonAdapter extends o_2 {

    public final t_2.a options;

    public final o_2<List<ForecastResponse>> listOfForecastResponseAdapter;

    public ForecastListBodyResponseJsonAdapter(a0 moshi) {
        if (moshi != null) {
            t_2.a readerOptions = t_2.a.a("data");
            g.a((Object) readerOptions, "JsonReader.Options.of(\"data\")");
            this.options = readerOptions;
            // Tipo parametrizado List<ForecastResponse>
            Class<List> listClass = List.class;
            // The parameterized type lets Moshi build a List adapter that decodes each element as
            // ForecastResponse.
            Type[] typeArguments = {ForecastResponse.class};
            o_2<List<ForecastResponse>> listAdapter = moshi.a(new b.b_2(null, listClass, typeArguments), k.e_2, "forecastList");
            g.a((Object) listAdapter, "moshi.adapter(Types.newP\u2026ptySet(), \"forecastList\")");
            this.listOfForecastResponseAdapter = listAdapter;
            return;
        }
        g.a("moshi");
        throw null;
    }

    @Override
    public Object a(t_2 reader) {
        if (reader != null) {
            List<ForecastResponse> list = null;
            reader.c();
            while (reader.k()) {
                int index = reader.a(this.options);
                // Index 0 is the only option; -1 means unknown key, skipped with its value.
                if (index != -1) {
                    if (index == 0) {
                        list =  this.listOfForecastResponseAdapter.a(reader);
                        if (list == null) {
                            // Errors name both the property and the JSON key, since they differ.
                            q_2 error = b.b("forecastList", "data", reader);
                            g.a((Object) error, "Util.unexpectedNull(\"for\u2026astList\", \"data\", reader)");
                            throw error;
                        }
                    } else {
                        continue;
                    }
                } else {
                    reader.r();
                    reader.s();
                }
            }
            reader.h();
            // Absent data key fails with missingProperty instead of building an empty list.
            if (list != null) {
                return new ForecastListBodyResponse(list);
            }
            q_2 error = b.a("forecastList", "data", reader);
            g.a((Object) error, "Util.missingProperty(\"fo\u2026astList\", \"data\", reader)");
            throw error;
        }
        g.a("reader");
        throw null;
    }

    @Override
    public void a(x writer, Object obj) {
        ForecastListBodyResponse value = (ForecastListBodyResponse) obj;
        if (writer != null) {
            if (value != null) {
                writer.c();
                // Writes under data so output round-trips through this reader.
                writer.b("data");
                this.listOfForecastResponseAdapter.a(writer, value.forecastList);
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
        g.a("GeneratedJsonAdapter(ForecastListBodyResponse)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(ForecastListBodyResponse)";
    }
}
