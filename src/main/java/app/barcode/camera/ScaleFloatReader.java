/*
 * Reads a Compose State as a Float on every call, so the caller gets the current scale rather than
 * a captured copy.
 */
package app.barcode.camera;

import kotlin.jvm.functions.Function0;

public final class ScaleFloatReader implements Function0 {
    public final androidx.compose.runtime.State scaleState;

    public ScaleFloatReader(androidx.compose.runtime.State state) {
        this.scaleState = state;
    }

    @Override
    public final Object invoke() {
        Object value = this.scaleState.getValue();
        // Any Number is accepted; a Double 0.5 becomes 0.5f.
        float floatValue = ((Number) value).floatValue();
        return Float.valueOf(floatValue);
    }
}
