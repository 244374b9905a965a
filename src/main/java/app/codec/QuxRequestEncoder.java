/*
 * Protobuf object encoder for QuxRequest values, shared through the single INSTANCE. Class
 * initialization prepares tags for field numbers 1 through 4, each with default number encoding.
 */
package app.codec;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

import java.io.IOException;

public final class QuxRequestEncoder implements ObjectEncoder {

    public static final QuxRequestEncoder INSTANCE = new QuxRequestEncoder();

    // Builds the protobuf tag properties of the encoded fields.
    static {
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(1, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(2, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(3, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // The input must be a QuxRequest and the context an ObjectEncoderContext; other types
        // throw ClassCastException.
        QuxRequest request = (QuxRequest) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
