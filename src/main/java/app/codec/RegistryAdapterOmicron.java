/*
 * Passes six maps to EncoderRegistry.register while the class initializes. Each map is built from
 * ProtobufTag.class and a ProtobufTagImpl with EncodingPolicy.DEFAULT, using tags 1 through 6 in
 * ascending order. Static initializers run in textual order, so INSTANCE is created before the
 * registrations, and they run once, on first use of the class. Method a takes a RecordOmicron
 * value and an encoder context.
 */
package app.codec;

import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class RegistryAdapterOmicron implements A9.c_2 {
    public static final RegistryAdapterOmicron INSTANCE = new RegistryAdapterOmicron();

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
        Class<ProtobufTag> type4 = ProtobufTag.class;
        EncodingPolicy policy4 = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type4, new ProtobufTagImpl(5, policy4)));
        Class<ProtobufTag> type5 = ProtobufTag.class;
        EncodingPolicy policy5 = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type5, new ProtobufTagImpl(6, policy5)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Casting first means a value of another type, or a context that is not an A9.d_2, raises
        // ClassCastException.
        RecordOmicron record = (RecordOmicron) value;
        A9.d_2 objectEncoderContext = (A9.d_2) context;
        throw null;
    }
}
