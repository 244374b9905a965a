/*
 * Encoder for ModelTypeB0 objects; initializing the class registers tag maps for numbers 1, 2 and
 * 3.
 */
package app.codec;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class ValueEncoderR implements ObjectEncoder {

    /**
     * Shared instance with no state of its own.
     */
    public static final ValueEncoderR INSTANCE = new ValueEncoderR();

    @Override
    public final void encode(final Object object, final Object context) throws IOException {
        ModelTypeB0 struct = (ModelTypeB0) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Registrations happen in order 1, 2, 3 during class initialization, after INSTANCE is
        // created; each map is new and holds only the CacheEntryTag.class key.
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(2, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(3, EncodingPolicy.DEFAULT)));
    }
}
