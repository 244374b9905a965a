/*
 * Leave-tool handler that casts the target to CancelButton and queues event 30 with
 * CancelButtonCalls.cancelButtonDispatch, so leaving a tool re-evaluates whether the button is
 * shown.
 */
package app.editor.menu;

import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class CancelButtonLeaveCall implements CallRegistry.CallHandler {
    @Override // events.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        stateEventSetImpl.scheduleEvent(30, (CancelButton) obj, CancelButtonCalls.cancelButtonDispatch);
    }
}
