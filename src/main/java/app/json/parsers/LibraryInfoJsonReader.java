/*
 * Reads one JSON object into a builder, routing "arch", "buildId" and "libraryName" to separate
 * builder methods and skipping all other keys. builder.a() then produces the result. Keys that are
 * absent are simply never passed to the builder.
 */
package app.json.parsers;

import android.util.JsonReader;

import java.io.IOException;

import r9.C_2;
import app.json.parsers.f_2;

public final class LibraryInfoJsonReader implements f_2.a_2 {
    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        C_2.a_2 builder = new C_2.a_2(0);
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Throws NullPointerException if the name is null, before the string switch runs.
            nextName.getClass();
            switch (nextName) {
                case "arch":
                    // A repeated key calls the setter again, so the last value wins.
                    builder.b(jsonReader.nextString());
                    break;
                case "buildId":
                    builder.c(jsonReader.nextString());
                    break;
                case "libraryName":
                    builder.d(jsonReader.nextString());
                    break;
                default:
                    // skipValue also skips a nested object or array whole, so unknown keys never
                    // throw the loop out of step.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }
}
