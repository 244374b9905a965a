package app.mlsdk;

import com.google.firebase.encoders.EncodingException;

/**
 * Last-resort encoder; reaching it always fails, naming the unencodable class.
 */
public final class UnsupportedTypeEncoder implements A9.c_2 {
    @Override
    public final void a(Object obj, Object context) {
        A9.d_2 encoderContext = (A9.d_2) context;
        // getCanonicalName can be null for anonymous classes, hence String.valueOf.
        throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
    }
}
