/*
 * Protobuf object encoder for FooRequest values, shared through the single INSTANCE. Class
 * initialization prepares tags for field numbers 1 through 12, each with default number encoding.
 * The encode method receives the request and an ObjectEncoderContext as plain Objects and casts
 * them to those types.
 */
package app.codec;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

import java.io.IOException;

public final class KarteTracker implements ObjectEncoder {

    /**
     * Static initializers run in textual order, so this instance is built before the tag block
     * below.
     */
    public static final KarteTracker INSTANCE = new KarteTracker();

    // Builds the protobuf tag properties of the encoded fields.
    static {
        // Twelve calls, field numbers 1 to 12 in order; adding a field means adding a call with
        // the next free number.
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(1, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(2, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(3, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(4, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(5, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(6, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(7, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(8, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(9, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(10, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(11, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(12, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // The input must be a FooRequest and the context an ObjectEncoderContext, or
        // ClassCastException is thrown here.
        FooRequest request = (FooRequest) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
