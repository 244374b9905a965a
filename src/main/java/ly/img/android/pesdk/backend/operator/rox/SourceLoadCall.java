/*
 * Synchronous handler for the source key: casts the event to RoxVideoCompositionOperation and
 * calls loadSource every time.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class SourceLoadCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) event;
        operation.loadSource();
    }
}
