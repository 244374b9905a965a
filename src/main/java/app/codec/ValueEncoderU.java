/*
 * Encoder for ModelTypeZ4 objects that registers tag maps numbered 1 to 3 when its class is
 * initialized.
 */
package app.codec;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class ValueEncoderU implements ObjectEncoder {

    /**
     * Shared instance; nothing is stored per instance.
     */
    public static final ValueEncoderU INSTANCE = new ValueEncoderU();

    @Override
    public final void encode(final Object object, final Object context) throws IOException {
        ModelTypeZ4 struct = (ModelTypeZ4) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Each call registers a fresh HashMap with the single key CacheEntryTag.class and tag 1, 2
        // or 3 in turn, all using DEFAULT policy.
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(2, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(3, EncodingPolicy.DEFAULT)));
    }
}
