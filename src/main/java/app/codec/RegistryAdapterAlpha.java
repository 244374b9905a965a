/*
 * Passes eleven maps to EncoderRegistry.register while the class initializes. Each map is built
 * from ProtobufTag.class and a ProtobufTagImpl carrying EncodingPolicy.DEFAULT and one of the tags
 * 1 through 11, in ascending order. INSTANCE is created first, since static initializers run in
 * textual order. Touching INSTANCE triggers the registrations, which run once per class loader.
 * Method a takes a RecordAlpha as value together with an encoder context.
 */
package app.codec;

import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class RegistryAdapterAlpha implements A9.c_2 {
    /**
     * This shared instance exists before any of the registrations below have run.
     */
    public static final RegistryAdapterAlpha INSTANCE = new RegistryAdapterAlpha();

    static {
        // Each three-line group builds one fresh map for the next tag, so the eleven calls use
        // tags 1, 2 and so on up to 11, with no gaps or repeats.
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
        Class<ProtobufTag> type6 = ProtobufTag.class;
        EncodingPolicy policy6 = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type6, new ProtobufTagImpl(7, policy6)));
        Class<ProtobufTag> type7 = ProtobufTag.class;
        EncodingPolicy policy7 = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type7, new ProtobufTagImpl(8, policy7)));
        Class<ProtobufTag> type8 = ProtobufTag.class;
        EncodingPolicy policy8 = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type8, new ProtobufTagImpl(9, policy8)));
        Class<ProtobufTag> type9 = ProtobufTag.class;
        EncodingPolicy policy9 = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type9, new ProtobufTagImpl(10, policy9)));
        Class<ProtobufTag> type10 = ProtobufTag.class;
        EncodingPolicy policy10 = EncodingPolicy.DEFAULT;
        EncoderRegistry.register(SingletonMapFactory.newSingletonMap(type10, new ProtobufTagImpl(11, policy10)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // A value of another type fails this cast with ClassCastException, and so does a context
        // that is not an A9.d_2.
        RecordAlpha record = (RecordAlpha) value;
        A9.d_2 objectEncoderContext = (A9.d_2) context;
        throw null;
    }
}
