/*
 * Creates the shared INSTANCE and registers one ContentRenderer descriptor for EncodedRecord, tag
 * 1 with IntEncoding.DEFAULT, at class load.
 */
package app.mlsdk;

import encoders.EncoderContext;
import encoders.ValueEncoder;

import java.io.IOException;

public final class RecordEncoderL implements ValueEncoder {
    public static final RecordEncoderL INSTANCE;

    static {
        INSTANCE = new RecordEncoderL();
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(1, IntEncoding.DEFAULT)));
    }

    /**
     * The casts expect a SessionRecord and an EncoderContext and throw otherwise.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final SessionRecord sessionRecord = (SessionRecord)o;
        final EncoderContext encoderContext = (EncoderContext)o2;
        throw null;
    }
}
