/*
 * Shared-instance encoder for LocaleRecord; class loading hands one ProtobufField map, tag 1 with
 * IntegerEncoding.DEFAULT, to PropertyMapConsumer.accept, and a casts its arguments to
 * LocaleRecord and A9.d_2.
 */
package app.mlsdk;

import java.io.IOException;

public final class OneFieldEncoderB2 implements A9.c_2 {
    public static final OneFieldEncoderB2 INSTANCE = new OneFieldEncoderB2();

    static {
        PropertyMapConsumer.accept(FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(1, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        LocaleRecord localeRecord = (LocaleRecord) obj;
        A9.d_2 encoderContext = (A9.d_2) context;
        // Always fails with a NullPointerException
        throw null;
    }
}
