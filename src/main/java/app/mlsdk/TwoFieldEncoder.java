/*
 * Shared-instance encoder for StatusRequest; loading the class passes two ProtobufField maps, tags
 * 1 and 2 with default integer encoding, to PropertyMapConsumer.accept, and a casts its arguments
 * to StatusRequest and A9.d_2.
 */
package app.mlsdk;

import java.io.IOException;

public final class TwoFieldEncoder implements A9.c_2 {
    public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

    static {
        PropertyMapConsumer.accept(FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(1, IntegerEncoding.DEFAULT)));
        PropertyMapConsumer.accept(FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(2, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        // A non-StatusRequest value throws ClassCastException here.
        StatusRequest statusRequest = (StatusRequest) obj;
        A9.d_2 encoderContext = (A9.d_2) context;
        // Always fails with a NullPointerException
        throw null;
    }
}
