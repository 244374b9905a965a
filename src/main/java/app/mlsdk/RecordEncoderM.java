/*
 * Creates the shared INSTANCE and registers five ContentRenderer descriptors for EncodedRecord
 * with FieldRegistry, tags 1 through 5, all with IntEncoding.DEFAULT, while the class initializes.
 */
package app.mlsdk;

import encoders.EncoderContext;
import encoders.ValueEncoder;

import java.io.IOException;

public final class RecordEncoderM implements ValueEncoder {
    public static final RecordEncoderM INSTANCE;

    static {
        INSTANCE = new RecordEncoderM();
        // All five registrations run inside the static initializer, so they happen only once, the
        // first time the class is initialized.
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(1, IntEncoding.DEFAULT)));
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(2, IntEncoding.DEFAULT)));
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(3, IntEncoding.DEFAULT)));
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(4, IntEncoding.DEFAULT)));
        FieldRegistry.register(ContentRenderer.create(EncodedRecord.class, new FieldTag(5, IntEncoding.DEFAULT)));
    }

    /**
     * The value is cast to CategoryEvent and the context to EncoderContext; a mismatch throws
     * ClassCastException.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final CategoryEvent categoryEvent = (CategoryEvent)o;
        final EncoderContext encoderContext = (EncoderContext)o2;
        throw null;
    }
}
