/*
 * Init handler for the filter operation: flags it dirty only when the event set holds an init
 * state for the filter key or the intensity key.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class FilterDispatchCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxFilterOperation operation = (RoxFilterOperation) event;
        if (eventSet.hasInitState("FilterSettings.FILTER") || eventSet.hasInitState("FilterSettings.INTENSITY")) {
            operation.flagAsDirty();
        }
    }
}
