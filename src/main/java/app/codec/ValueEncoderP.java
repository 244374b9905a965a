/*
 * Encoder for ModelTypeC8 objects; its class initializer registers two tag maps, for tag numbers 1
 * and 2.
 */
package app.codec;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class ValueEncoderP implements ObjectEncoder {

    public static final ValueEncoderP INSTANCE = new ValueEncoderP();

    @Override
    public final void encode(final Object object, final Object context) throws IOException {
        ModelTypeC8 struct = (ModelTypeC8) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Executed once at class initialization, after INSTANCE exists; both maps share the key
        // CacheEntryTag.class and differ only in tag number.
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(2, EncodingPolicy.DEFAULT)));
    }
}
