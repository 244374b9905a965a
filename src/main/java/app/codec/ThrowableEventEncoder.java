/*
 * Ties ThrowableEvent to the ObjectEncoder interface through one shared instance, created when the
 * class first initializes; the same static step registers with RegistryHub a CacheEntryTag
 * annotation map for each field tag, all using EncodingPolicy.DEFAULT.
 */
package app.codec;

import java.io.IOException;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.RegistryHub;

public final class ThrowableEventEncoder implements ObjectEncoder {

    public static final ThrowableEventEncoder instance;

    static {
        // instance is assigned before the registrations run; a throwing register call fails class
        // initialization.
        instance = new ThrowableEventEncoder();
        // Protobuf field tags 1 to 4
        RegistryHub.register(AnnotationMap.of(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
        RegistryHub.register(AnnotationMap.of(CacheEntryTag.class, new ProtobufTagImpl(2, EncodingPolicy.DEFAULT)));
        RegistryHub.register(AnnotationMap.of(CacheEntryTag.class, new ProtobufTagImpl(3, EncodingPolicy.DEFAULT)));
        RegistryHub.register(AnnotationMap.of(CacheEntryTag.class, new ProtobufTagImpl(4, EncodingPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object object, Object encoderContext) throws IOException {
        ThrowableEvent message = (ThrowableEvent) object;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        // encoding is not implemented
        throw null;
    }
}
