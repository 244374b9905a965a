/*
 * Worker-thread handler for export done: through the event set, schedules
 * VideoCompositionCalls.showStateCall with the operation as argument, passing 1000 to
 * scheduleEvent.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry.CallHandler;
import app.editor.state.StateEventSetImpl;

public final class ExportDoneCall implements CallHandler {
    @Override
    public final void call(StateEventSetImpl eventSet, Object event, boolean hasInitState) {
        RoxVideoCompositionOperation operation = (RoxVideoCompositionOperation) event;
        eventSet.scheduleEvent(1000, operation, VideoCompositionCalls.showStateCall);
    }
}
