/*
 * Shared-instance encoder for SessionRecord; loading the class passes one ProtobufField map, tag 1
 * with default integer encoding, to PropertyMapConsumer.accept, and a casts its arguments to
 * SessionRecord and A9.d_2.
 */
package app.mlsdk;

import java.io.IOException;

public final class OneFieldEncoder implements A9.c_2 {
    public static final OneFieldEncoder INSTANCE = new OneFieldEncoder();

    static {
        PropertyMapConsumer.accept(FieldPropertyMaps.of(ProtobufField.class, new ProtobufConfig(1, IntegerEncoding.DEFAULT)));
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        SessionRecord sessionRecord = (SessionRecord) obj;
        A9.d_2 encoderContext = (A9.d_2) context;
        // Always fails with a NullPointerException
        throw null;
    }
}
