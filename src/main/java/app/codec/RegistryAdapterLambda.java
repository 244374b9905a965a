/*
 * Passes one map to EncoderRegistry.register when the class initializes, pairing ProtobufTag.class
 * with a ProtobufTagImpl of tag 1 under EncodingPolicy.DEFAULT.
 */
package app.codec;

import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class RegistryAdapterLambda implements A9.c_2 {
    public static final RegistryAdapterLambda INSTANCE = new RegistryAdapterLambda();

    static {
        Class<ProtobufTag> type = ProtobufTag.class;
        EncodingPolicy policy = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type, new ProtobufTagImpl(1, policy)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // A value that is not a RecordLambda fails this cast with ClassCastException.
        RecordLambda record = (RecordLambda) value;
        A9.d_2 objectEncoderContext = (A9.d_2) context;
        throw null;
    }
}
