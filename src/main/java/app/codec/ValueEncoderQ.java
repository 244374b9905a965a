/*
 * Encoder for ModelTypeA5 objects whose static initializer registers three tag maps, numbered 1
 * through 3.
 */
package app.codec;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class ValueEncoderQ implements ObjectEncoder {

    /**
     * The one shared instance; the class holds no per-instance state.
     */
    public static final ValueEncoderQ INSTANCE = new ValueEncoderQ();

    @Override
    public final void encode(final Object object, final Object context) throws IOException {
        ModelTypeA5 struct = (ModelTypeA5) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Runs once when the class initializes; each register call gets its own new HashMap
        // pairing CacheEntryTag.class with tag 1, 2 or 3, all with DEFAULT policy.
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(2, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(3, EncodingPolicy.DEFAULT)));
    }
}
