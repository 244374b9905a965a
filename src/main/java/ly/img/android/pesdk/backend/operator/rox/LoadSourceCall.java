/*
 * Init handler for video composition: calls loadSource only if the event set holds an init state
 * for the source key; otherwise it does nothing.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class LoadSourceCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) event;
        if (eventSet.hasInitState("LoadSettings.SOURCE")) {
            operation.loadSource();
        }
    }
}
