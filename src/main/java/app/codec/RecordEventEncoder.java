/*
 * Ties RecordEvent to the ObjectEncoder interface through one shared instance built at class
 * initialization, which also registers with RegistryHub one CacheEntryTag annotation map per field
 * tag, each with EncodingPolicy.DEFAULT.
 */
package app.codec;

import java.io.IOException;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.RegistryHub;

public final class RecordEventEncoder implements ObjectEncoder {

    public static final RecordEventEncoder instance;

    static {
        instance = new RecordEventEncoder();
        // Protobuf field tags 1 to 3
        RegistryHub.register(AnnotationMap.of(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
        RegistryHub.register(AnnotationMap.of(CacheEntryTag.class, new ProtobufTagImpl(2, EncodingPolicy.DEFAULT)));
        RegistryHub.register(AnnotationMap.of(CacheEntryTag.class, new ProtobufTagImpl(3, EncodingPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object encoderContext) throws IOException {
        // Both casts run first, so an argument of the wrong type throws ClassCastException.
        RecordEvent message = (RecordEvent) object;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // encoding is not implemented
        throw null;
    }
}
