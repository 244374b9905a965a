/*
 * Encoder for ModelTypeB6 objects whose static initializer registers tag maps for numbers 1 and 2.
 */
package app.codec;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class ValueEncoderX implements ObjectEncoder {

    /**
     * Shared instance holding no state.
     */
    public static final ValueEncoderX INSTANCE = new ValueEncoderX();

    @Override
    public final void encode(final Object object, final Object context) throws IOException {
        ModelTypeB6 struct = (ModelTypeB6) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Runs once at class initialization; two separate one-entry maps, both keyed by
        // CacheEntryTag.class, carry tags 1 then 2.
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(2, EncodingPolicy.DEFAULT)));
    }
}
