/*
 * Handler that, for any state and flag, queues event 30 for the CommentListContentKt target with
 * the shared ButtonCalls.buttonDispatch updater.
 */
package app.editor.menu;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class ButtonDispatchCall implements CallRegistry.CallHandler {
    @Override // events.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        stateEventSetImpl.scheduleEvent(30, (CommentListContentKt) obj, ButtonCalls.buttonDispatch);
    }
}
