/*
 * Encoder for ModelTypeZ6 objects; initializing the class registers a single tag map for tag 1.
 */
package app.codec;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class ValueEncoderW implements ObjectEncoder {

    public static final ValueEncoderW INSTANCE = new ValueEncoderW();

    @Override
    public final void encode(final Object object, final Object context) throws IOException {
        ModelTypeZ6 struct = (ModelTypeZ6) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Executed once during class initialization, with a fresh map from CacheEntryTag.class to
        // tag 1.
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
    }
}
