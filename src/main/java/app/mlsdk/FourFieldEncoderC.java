/*
 * Singleton ObjectEncoder for ShippingRecord values, paired with an EncoderContext. Its static
 * initializer registers four ContentRenderer descriptors for EmailReceptionSettingsHandler, all in
 * Mode.DEFAULT, with DetailSearchState tags 1 through 4. The registrations run once, when the
 * class is first initialized, before outside code can read INSTANCE.
 */
package app.mlsdk;

import encoders.EncoderContext;
import encoders.ObjectEncoder;

import java.io.IOException;

public final class FourFieldEncoderC implements ObjectEncoder {
    public static final FourFieldEncoderC INSTANCE = new FourFieldEncoderC();

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Both arguments are cast first, so an argument of the wrong type fails here with
        // ClassCastException.
        ShippingRecord shippingRecord = (ShippingRecord) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(1, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(2, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(3, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(4, Mode.DEFAULT)));
    }
}
