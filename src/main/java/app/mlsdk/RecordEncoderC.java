/*
 * Creates the shared INSTANCE and registers two ContentRenderer descriptors for EncodedRecord,
 * tags 1 and 2, each with IntEncoding.DEFAULT, when the class initializes.
 */
package app.mlsdk;

import encoders.EncoderContext;
import encoders.ValueEncoder;

import java.io.IOException;

public final class RecordEncoderC implements ValueEncoder {
    public static final RecordEncoderC INSTANCE;

    static {
        INSTANCE = new RecordEncoderC();
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(1, IntEncoding.DEFAULT)));
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(2, IntEncoding.DEFAULT)));
    }

    /**
     * The casts require a UsageRecord and an EncoderContext and otherwise throw
     * ClassCastException.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final UsageRecord usageRecord = (UsageRecord)o;
        final EncoderContext encoderContext = (EncoderContext)o2;
        throw null;
    }
}
