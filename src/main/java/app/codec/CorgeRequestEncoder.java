/*
 * Protobuf object encoder for CorgeRequest values, shared through INSTANCE; class initialization
 * prepares tags for field numbers 1 and 2 with default number encoding.
 */
package app.codec;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

import java.io.IOException;

public final class CorgeRequestEncoder implements ObjectEncoder {

    public static final CorgeRequestEncoder INSTANCE = new CorgeRequestEncoder();

    // Builds the protobuf tag properties of the encoded fields.
    static {
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(1, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(2, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Any argument that is not a CorgeRequest throws ClassCastException here.
        CorgeRequest request = (CorgeRequest) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
