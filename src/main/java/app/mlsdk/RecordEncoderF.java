/*
 * Creates the shared INSTANCE and registers three ContentRenderer descriptors for EncodedRecord
 * with FieldRegistry, tags 1 to 3, each using IntEncoding.DEFAULT.
 */
package app.mlsdk;

import encoders.EncoderContext;
import encoders.ValueEncoder;

import java.io.IOException;

public final class RecordEncoderF implements ValueEncoder {
    public static final RecordEncoderF INSTANCE;

    static {
        INSTANCE = new RecordEncoderF();
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(1, IntEncoding.DEFAULT)));
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(2, IntEncoding.DEFAULT)));
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(3, IntEncoding.DEFAULT)));
    }

    /**
     * The value is cast to FrameRecord and the second argument to EncoderContext, so a mismatched
     * type throws ClassCastException.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final FrameRecord framePayload = (FrameRecord)o;
        final EncoderContext encoderContext = (EncoderContext)o2;
        throw null;
    }
}
