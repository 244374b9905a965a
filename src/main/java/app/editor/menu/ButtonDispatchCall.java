package app.editor.menu;

import events.CallRegistry;
import app.editor.state.StateEventSetImpl;

/**
 * Queues the comment-list visibility update under id 30.
 */
public final class ButtonDispatchCall implements CallRegistry.CallHandler {
    @Override // events.CallRegistry.CallHandler
    public final void invoke(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        stateEventSetImpl.scheduleEvent(30, (CommentListContentKt) obj, ButtonCalls.buttonDispatch);
    }
}
