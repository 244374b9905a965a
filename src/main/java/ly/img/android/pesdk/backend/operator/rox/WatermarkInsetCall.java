/*
 * Synchronous handler for the inset key: casts the event to RoxWatermarkOperation and flags it
 * dirty every time.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class WatermarkInsetCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxWatermarkOperation operation = (RoxWatermarkOperation) event;
        operation.flagAsDirty();
    }
}
