/*
 * Shared-instance encoder for ActivityRecord. Class loading passes four ProtobufField maps, tags 1
 * through 4, each with IntegerEncoding.DEFAULT, to PropertyMapConsumer.accept, and the class keeps
 * no reference to them. Method a casts its arguments to ActivityRecord and A9.d_2.
 */
package app.mlsdk;

import java.io.IOException;

public final class FourFieldEncoderB2 implements A9.c_2 {
    public static final FourFieldEncoderB2 INSTANCE = new FourFieldEncoderB2();

    static {
        PropertyMapConsumer.accept(FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(1, IntegerEncoding.DEFAULT)));
        PropertyMapConsumer.accept(FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(2, IntegerEncoding.DEFAULT)));
        PropertyMapConsumer.accept(FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(3, IntegerEncoding.DEFAULT)));
        PropertyMapConsumer.accept(FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(4, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        // A value that is not an ActivityRecord throws ClassCastException here.
        ActivityRecord activityRecord = (ActivityRecord) obj;
        A9.d_2 encoderContext = (A9.d_2) context;
        // Always fails with a NullPointerException
        throw null;
    }
}
