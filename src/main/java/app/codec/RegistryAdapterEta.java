/*
 * Passes four maps to EncoderRegistry.register while the class initializes. Each map holds
 * ProtobufTag.class and a ProtobufTagImpl with EncodingPolicy.DEFAULT, using tags 1 to 4 in order.
 * The registrations run once, when the class is first used, after INSTANCE itself is built.
 */
package app.codec;

import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class RegistryAdapterEta implements A9.c_2 {
    public static final RegistryAdapterEta INSTANCE = new RegistryAdapterEta();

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
        Class<ProtobufTag> type3 = ProtobufTag.class;
        EncodingPolicy policy3 = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type3, new ProtobufTagImpl(4, policy3)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Casting both arguments first makes a wrong value or context type fail with
        // ClassCastException.
        RecordEta record = (RecordEta) value;
        A9.d_2 objectEncoderContext = (A9.d_2) context;
        throw null;
    }
}
