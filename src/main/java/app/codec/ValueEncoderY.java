/*
 * Encoder for ModelTypeY objects; its class initializer registers three tag maps, numbered 1 to 3.
 */
package app.codec;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class ValueEncoderY implements ObjectEncoder {

    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final ValueEncoderY INSTANCE = new ValueEncoderY();

    @Override
    public final void encode(final Object object, final Object context) throws IOException {
        ModelTypeY struct = (ModelTypeY) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Runs once during class initialization, after INSTANCE is set; each call gets a new
        // HashMap from CacheEntryTag.class to tag 1, 2 or 3, all with DEFAULT policy.
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(2, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(3, EncodingPolicy.DEFAULT)));
    }
}
