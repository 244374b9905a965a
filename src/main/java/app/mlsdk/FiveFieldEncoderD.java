/*
 * Singleton ObjectEncoder for EventRecord values, paired with an EncoderContext. Its static
 * initializer registers five ContentRenderer descriptors. Each is built for
 * EmailReceptionSettingsHandler with a DetailSearchState tag in Mode.DEFAULT, and the tags run 1
 * through 5. The registrations run once, when the class is first initialized, so they are in place
 * before outside code can read INSTANCE.
 */
package app.mlsdk;

import encoders.EncoderContext;
import encoders.ObjectEncoder;

import java.io.IOException;

public final class FiveFieldEncoderD implements ObjectEncoder {
    public static final FiveFieldEncoderD INSTANCE = new FiveFieldEncoderD();

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Both arguments are cast first, so an argument of the wrong type fails here with
        // ClassCastException.
        EventRecord eventRecord = (EventRecord) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }

    static {
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(1, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(2, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(3, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(4, Mode.DEFAULT)));
        EncoderRegistry.register(ContentRenderer.of(EmailReceptionSettingsHandler.class, new DetailSearchState(5, Mode.DEFAULT)));
    }
}
