/*
 * Leave-and-revert handler with the same body as the leave handler: it queues event 30 for the
 * CancelButton with cancelButtonDispatch to refresh its visibility.
 */
package app.editor.menu;

import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class CancelButtonRevertCall implements CallRegistry.CallHandler {
    @Override // events.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        stateEventSetImpl.scheduleEvent(30, (CancelButton) obj, CancelButtonCalls.cancelButtonDispatch);
    }
}
