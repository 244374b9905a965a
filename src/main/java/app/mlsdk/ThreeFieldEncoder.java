/*
 * Shared-instance encoder for PrivacyRecord. Class loading hands three ProtobufField maps, tags 1
 * to 3 with IntegerEncoding.DEFAULT, to PropertyMapConsumer.accept; method a casts its arguments
 * to PrivacyRecord and A9.d_2.
 */
package app.mlsdk;

import java.io.IOException;

public final class ThreeFieldEncoder implements A9.c_2 {
    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

    static {
        PropertyMapConsumer.accept(FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(1, IntegerEncoding.DEFAULT)));
        PropertyMapConsumer.accept(FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(2, IntegerEncoding.DEFAULT)));
        PropertyMapConsumer.accept(FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(3, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        // Any value other than a PrivacyRecord throws ClassCastException here.
        PrivacyRecord privacyRecord = (PrivacyRecord) obj;
        A9.d_2 encoderContext = (A9.d_2) context;
        // Always fails with a NullPointerException
        throw null;
    }
}
