/*
 * Fallback encoder that rejects any value by throwing EncodingException naming its class.
 */
package app.mlsdk;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object context) {
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // getCanonicalName is null for anonymous and local classes; String.valueOf turns that into
        // the text null.
        throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
    }
}
