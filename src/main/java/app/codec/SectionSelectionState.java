/*
 * Protobuf object encoder for BarRequest values, shared through the single INSTANCE. Class
 * initialization prepares tags for field numbers 1 through 5, all with default number encoding.
 */
package app.codec;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

import java.io.IOException;

public final class SectionSelectionState implements ObjectEncoder {

    /**
     * Built before the tag block below, since static initializers run in textual order.
     */
    public static final SectionSelectionState INSTANCE = new SectionSelectionState();

    // Builds the protobuf tag properties of the encoded fields.
    static {
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(1, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(2, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(3, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(4, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(5, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // The input must be a BarRequest and the context an ObjectEncoderContext, or these casts
        // throw ClassCastException.
        BarRequest request = (BarRequest) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
