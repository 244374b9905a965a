/*
 * Protobuf object encoder for GarplyRequest values, shared through the single INSTANCE; class
 * initialization prepares one tag, field number 1, with default number encoding.
 */
package app.codec;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

import java.io.IOException;

public final class AuthAlertViewModel implements ObjectEncoder {

    public static final AuthAlertViewModel INSTANCE = new AuthAlertViewModel();

    // Builds the protobuf tag property of the encoded field.
    static {
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(1, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // These casts fix the accepted types, so an object of any other class fails here with
        // ClassCastException.
        GarplyRequest request = (GarplyRequest) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
