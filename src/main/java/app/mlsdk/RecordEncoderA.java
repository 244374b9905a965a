/*
 * Creates the shared INSTANCE when the class is first initialized and registers three
 * ContentRenderer descriptors for EncodedRecord with FieldRegistry, tags 1 to 3, each using
 * IntEncoding.DEFAULT.
 */
package app.mlsdk;

import encoders.EncoderContext;
import encoders.ValueEncoder;

import java.io.IOException;

public final class RecordEncoderA implements ValueEncoder {
    public static final RecordEncoderA INSTANCE;

    static {
        INSTANCE = new RecordEncoderA();
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(1, IntEncoding.DEFAULT)));
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(2, IntEncoding.DEFAULT)));
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(3, IntEncoding.DEFAULT)));
    }

    /**
     * Both arguments arrive as Object; a value that is not an ItemRecord or an EncoderContext
     * makes the cast throw ClassCastException.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final ItemRecord itemRecord = (ItemRecord)o;
        final EncoderContext encoderContext = (EncoderContext)o2;
        throw null;
    }
}
