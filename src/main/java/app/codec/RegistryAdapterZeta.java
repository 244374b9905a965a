/*
 * Passes three maps to EncoderRegistry.register while the class initializes, each holding
 * ProtobufTag.class and a ProtobufTagImpl with EncodingPolicy.DEFAULT, using tags 1 to 3 in order.
 * The registrations run once, after INSTANCE is built.
 */
package app.codec;

import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class RegistryAdapterZeta implements A9.c_2 {
    public static final RegistryAdapterZeta INSTANCE = new RegistryAdapterZeta();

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
        // Both casts come first, so a value that is not a RecordZeta, or a context of another
        // type, raises ClassCastException.
        RecordZeta record = (RecordZeta) value;
        A9.d_2 objectEncoderContext = (A9.d_2) context;
        throw null;
    }
}
