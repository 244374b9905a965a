/*
 * Passes three maps to EncoderRegistry.register during class initialization, each pairing
 * ProtobufTag.class with a ProtobufTagImpl of tag 1, 2 or 3, in that order, and
 * EncodingPolicy.DEFAULT. Method a takes an ActivityInjector value and an encoder context.
 */
package app.codec;

import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class RegistryAdapterTheta implements A9.c_2 {
    public static final RegistryAdapterTheta INSTANCE = new RegistryAdapterTheta();

    static {
        Class<ProtobufTag> type = ProtobufTag.class;
        EncodingPolicy policy = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type, new ProtobufTagImpl(1, policy)));
        Class<ProtobufTag> type1 = ProtobufTag.class;
        EncodingPolicy policy1 = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type1, new ProtobufTagImpl(2, policy1)));
        Class<ProtobufTag> type2 = ProtobufTag.class;
        EncodingPolicy policy2 = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type2, new ProtobufTagImpl(3, policy2)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Both casts run first, so a value or context of the wrong type raises ClassCastException.
        ActivityInjector activityInjector = (ActivityInjector) value;
        A9.d_2 objectEncoderContext = (A9.d_2) context;
        throw null;
    }
}
