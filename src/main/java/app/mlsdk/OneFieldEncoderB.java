/*
 * Singleton ObjectEncoder for CardRecord values, paired with an EncoderContext. Its static
 * initializer registers one ContentRenderer descriptor for EmailReceptionSettingsHandler, with
 * DetailSearchState tag 1 in Mode.DEFAULT.
 */
package app.mlsdk;

import encoders.EncoderContext;
import encoders.ObjectEncoder;

import java.io.IOException;

public final class OneFieldEncoderB implements ObjectEncoder {
    public static final OneFieldEncoderB INSTANCE = new OneFieldEncoderB();

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        CardRecord cardRecord = (CardRecord) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(1, Mode.DEFAULT)));
    }
}
