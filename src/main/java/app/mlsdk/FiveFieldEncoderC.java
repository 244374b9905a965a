/*
 * Singleton ObjectEncoder for AddressRecord values, paired with an EncoderContext. Its static
 * initializer registers five ContentRenderer descriptors for EmailReceptionSettingsHandler, all in
 * Mode.DEFAULT. Their DetailSearchState tags are 1, 2, 4, 5 and 6, so tag 3 is not registered. The
 * registrations run once, when the class is first initialized, before outside code can read
 * INSTANCE.
 */
package app.mlsdk;

import encoders.EncoderContext;
import encoders.ObjectEncoder;

import java.io.IOException;

public final class FiveFieldEncoderC implements ObjectEncoder {
    public static final FiveFieldEncoderC INSTANCE = new FiveFieldEncoderC();

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Both arguments are cast first, so an argument of the wrong type fails here with
        // ClassCastException.
        AddressRecord addressRecord = (AddressRecord) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(1, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(2, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(4, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(5, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(6, Mode.DEFAULT)));
    }
}
