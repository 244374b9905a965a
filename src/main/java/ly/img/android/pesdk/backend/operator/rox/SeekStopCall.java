/*
 * Synchronous handler for seek stop: casts the event to RoxVideoCompositionOperation and clears
 * its busy flag.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class SeekStopCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) event;
        operation.setBusy(false);
    }
}
