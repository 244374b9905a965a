/*
 * Its static setter stores a ServerEnvHeaderProvider into CarriageSelectDialog's
 * serverEnvRepository field.
 */
package app.dialog;

import app.host.config.ServerEnvHeaderProvider;

public class LayoutHelper {

    public static void setHeader(CarriageSelectDialog fragment, ServerEnvHeaderProvider header) {
        fragment.serverEnvRepository = header;
    }

    public Object measure(float firstValue, float secondValue, Object firstArg, Object secondArg, float thirdValue, float fourthValue, float fifthValue) {
        throw null;
    }
}
