/*
 * Encoder for ModelTypeZ objects; its class initializer registers seven tag maps, numbered 1
 * through 7, with EncoderRegistry.
 */
package app.codec;

import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.mlsdk.EncoderRegistry;
import java.io.IOException;

public final class ValueEncoderV implements ObjectEncoder {

    /**
     * Shared instance; the class declares no instance fields, so all callers can use this one
     * object.
     */
    public static final ValueEncoderV INSTANCE = new ValueEncoderV();

    @Override
    public final void encode(final Object object, final Object context) throws IOException {
        ModelTypeZ struct = (ModelTypeZ) object;
        ObjectEncoderContext ctx = (ObjectEncoderContext) context;
        throw null;
    }

    static {
        // Runs once at class initialization, after INSTANCE is assigned: seven register calls in
        // order, each with a new single-entry HashMap from CacheEntryTag.class to a DEFAULT-policy
        // tag, so tag 1 goes first and tag 7 last.
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(1, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(2, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(3, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(4, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(5, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(6, EncodingPolicy.DEFAULT)));
        EncoderRegistry.register(
                SingletonMapFactory.newSingletonMap(CacheEntryTag.class, new ProtobufTagImpl(7, EncodingPolicy.DEFAULT)));
    }
}
