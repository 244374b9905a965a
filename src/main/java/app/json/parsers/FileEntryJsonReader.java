/*
 * Reads one JSON object into an F_2 built from a filename string and base64-decoded contents.
 * Unknown keys are skipped. If either required key is absent, it throws IllegalStateException
 * naming every missing key instead of returning a partial result.
 */
package app.json.parsers;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;

import r9.F_2;
import app.json.parsers.f_2;

/**
 * The reader must be positioned at the start of an object. beginObject and endObject consume
 * exactly that object.
 */
public final class FileEntryJsonReader implements f_2.a_2 {
    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        byte[] bArr = null;
        String str2 = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Throws NullPointerException if a name is null, so the equals calls never run on
            // null.
            nextName.getClass();
            if (nextName.equals("filename")) {
                String nextString = jsonReader.nextString();
                if (nextString == null) {
                    throw new NullPointerException("Null filename");
                }
                // If "filename" appears twice, the last value wins. The same holds for "contents".
                str2 = nextString;
            } else if (!nextName.equals("contents")) {
                jsonReader.skipValue();
            } else {
                // Flag 2 is Base64.NO_WRAP. Malformed base64 makes decode throw
                // IllegalArgumentException.
                bArr = Base64.decode(jsonReader.nextString(), 2);
                if (bArr == null) {
                    throw new NullPointerException("Null contents");
                }
            }
        }
        jsonReader.endObject();
        String str3 = "";
        if (str2 == null) {
            // Example: with neither key present, str3 becomes " filename" here and " filename
            // contents" below, giving "Missing required properties: filename contents".
            str3 = "".concat(" filename");
        }
        if (bArr == null) {
            str3 = str3.concat(" contents");
        }
        // An empty str3 means both values were read, so neither constructor argument is null.
        if (str3.isEmpty()) {
            return new F_2(str2, bArr);
        }
        throw new IllegalStateException("Missing required properties:".concat(str3));
    }
}
