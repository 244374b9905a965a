/*
 * Protobuf object encoder for BazRequest values, shared through the single INSTANCE. When the
 * class initializes it prepares tags for field numbers 1 through 7, each with default number
 * encoding. The encode method takes the request and an ObjectEncoderContext as plain Objects and
 * casts them to those types.
 */
package app.codec;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

import java.io.IOException;

public final class BazRequestEncoder implements ObjectEncoder {

    /**
     * Java runs static initializers in textual order, so this instance exists before the tag block
     * below runs.
     */
    public static final BazRequestEncoder INSTANCE = new BazRequestEncoder();

    // Builds the protobuf tag properties of the encoded fields.
    static {
        // One call per field number, 1 through 7 in ascending order, each a ProtobufTag with
        // default number encoding.
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(1, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(2, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(3, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(4, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(5, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(6, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(7, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // A non-BazRequest argument throws ClassCastException here.
        BazRequest request = (BazRequest) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
