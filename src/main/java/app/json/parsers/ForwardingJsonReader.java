/*
 * Hands JSON reading to the static f_2.a, so that method can be passed wherever an f_2.a_2 reader
 * is expected.
 */
package app.json.parsers;

import android.util.JsonReader;

import app.json.parsers.f_2;

public final class ForwardingJsonReader implements f_2.a_2 {
    @Override
    public final Object a(JsonReader jsonReader) {
        return f_2.a(jsonReader);
    }
}
