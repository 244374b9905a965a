/*
 * Singleton ObjectEncoder for BillingRecord values, paired with an EncoderContext. Its static
 * initializer registers two ContentRenderer descriptors for EmailReceptionSettingsHandler, with
 * DetailSearchState tags 1 and 2 in Mode.DEFAULT, once when the class is first initialized.
 */
package app.mlsdk;

import encoders.EncoderContext;
import encoders.ObjectEncoder;

import java.io.IOException;

public final class TwoFieldEncoderC implements ObjectEncoder {
    public static final TwoFieldEncoderC INSTANCE = new TwoFieldEncoderC();

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Both arguments are cast first, so an argument of the wrong type fails here with
        // ClassCastException.
        BillingRecord billingRecord = (BillingRecord) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(1, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(2, Mode.DEFAULT)));
    }
}
