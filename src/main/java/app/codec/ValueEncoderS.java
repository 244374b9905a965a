/*
 * Encoder for ModelTypeA7 objects whose class initializer registers one tag map, for tag number 1.
 */
package app.codec;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class ValueEncoderS implements ObjectEncoder {

    public static final ValueEncoderS INSTANCE = new ValueEncoderS();

    @Override
    public final void encode(final Object object, final Object context) throws IOException {
        ModelTypeA7 struct = (ModelTypeA7) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Runs once at class initialization: a new map from CacheEntryTag.class to tag 1 with
        // DEFAULT policy.
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
    }
}
