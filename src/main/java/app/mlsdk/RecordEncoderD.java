/*
 * Creates the shared INSTANCE and registers a single ContentRenderer descriptor for EncodedRecord,
 * tag 1 with IntEncoding.DEFAULT, at class load.
 */
package app.mlsdk;

import encoders.EncoderContext;
import encoders.ValueEncoder;

import java.io.IOException;

public final class RecordEncoderD implements ValueEncoder {
    public static final RecordEncoderD INSTANCE;

    static {
        INSTANCE = new RecordEncoderD();
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(1, IntEncoding.DEFAULT)));
    }

    /**
     * The casts expect a QueryRecord and an EncoderContext and throw otherwise.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final QueryRecord queryRecord = (QueryRecord)o;
        final EncoderContext encoderContext = (EncoderContext)o2;
        throw null;
    }
}
