/*
 * Synchronous handler for the filter intensity key: casts the event to RoxFilterOperation and
 * flags it dirty every time.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class FilterIntensityCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxFilterOperation operation = (RoxFilterOperation) event;
        operation.flagAsDirty();
    }
}
