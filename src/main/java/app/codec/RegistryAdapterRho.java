/*
 * Passes two maps to EncoderRegistry.register when the class initializes, pairing
 * ProtobufTag.class with ProtobufTagImpl tags 1 and 2, in that order, under
 * EncodingPolicy.DEFAULT.
 */
package app.codec;

import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class RegistryAdapterRho implements A9.c_2 {
    public static final RegistryAdapterRho INSTANCE = new RegistryAdapterRho();

    static {
        Class<ProtobufTag> type = ProtobufTag.class;
        EncodingPolicy policy = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type, new ProtobufTagImpl(1, policy)));
        Class<ProtobufTag> type1 = ProtobufTag.class;
        EncodingPolicy policy1 = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type1, new ProtobufTagImpl(2, policy1)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // A value that is not a RecordRho, or a context of another type, fails these casts with
        // ClassCastException.
        RecordRho record = (RecordRho) value;
        A9.d_2 objectEncoderContext = (A9.d_2) context;
        throw null;
    }
}
