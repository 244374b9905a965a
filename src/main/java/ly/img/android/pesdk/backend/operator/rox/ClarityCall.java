/*
 * Init handler for the clarity operation: casts the event to RoxClarityOperation and flags it
 * dirty only when the event set holds the clarity init state.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class ClarityCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxClarityOperation operation = (RoxClarityOperation) event;
        if (eventSet.hasInitState("ColorAdjustmentSettings.CLARITY")) {
            operation.flagAsDirty();
        }
    }
}
