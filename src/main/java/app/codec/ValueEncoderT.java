/*
 * Encoder for ModelTypeB8 objects; its static initializer registers four tag maps, numbered 1 to
 * 4, with EncoderRegistry.
 */
package app.codec;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class ValueEncoderT implements ObjectEncoder {

    /**
     * Single shared instance; the class has no instance fields.
     */
    public static final ValueEncoderT INSTANCE = new ValueEncoderT();

    @Override
    public final void encode(final Object object, final Object context) throws IOException {
        ModelTypeB8 struct = (ModelTypeB8) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Runs once during class initialization, following the INSTANCE assignment; four separate
        // one-entry maps are registered, each keyed by CacheEntryTag.class, with tags 1 to 4 in
        // order.
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(2, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(3, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(4, EncodingPolicy.DEFAULT)));
    }
}
