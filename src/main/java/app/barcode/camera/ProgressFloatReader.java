/*
 * Reads a Compose State as a Float on every call, so the caller gets the current progress rather
 * than a captured copy.
 */
package app.barcode.camera;

import kotlin.jvm.functions.Function0;

public final class ProgressFloatReader implements Function0 {
    public final androidx.compose.runtime.State progressState;

    public ProgressFloatReader(androidx.compose.runtime.State state) {
        this.progressState = state;
    }

    @Override
    public final Object invoke() {
        Object value = this.progressState.getValue();
        // Any Number is accepted; an Integer 1 becomes 1.0f.
        float floatValue = ((Number) value).floatValue();
        return Float.valueOf(floatValue);
    }
}
