/*
 * Protobuf object encoder for ColorScheme values, reached through the shared INSTANCE. Class
 * initialization prepares tags for field numbers 1, 2 and 3, all with default number encoding.
 */
package app.codec;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import support.PropertyMaps;

import java.io.IOException;

public final class BannerClickEvent implements ObjectEncoder {

    public static final BannerClickEvent INSTANCE = new BannerClickEvent();

    // Builds the protobuf tag properties of the encoded fields.
    static {
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(1, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(2, NumberEncoding.DEFAULT)));
        PropertyMaps.wrap(AnnotationMaps.of(ProtobufTag.class, new ProtobufTagImpl(3, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // The input must be a ColorScheme and the context an ObjectEncoderContext; any other class
        // throws ClassCastException on these casts.
        ColorScheme request = (ColorScheme) obj;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }
}
