/*
 * Init handler of CancelButtonCalls that refreshes the cancel button only when a tool enter, leave
 * or revert state is already present.
 */
package app.editor.menu;

import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;
import ly.img.android.pesdk.utils.ThreadUtils;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class CancelButtonToolCall implements CallRegistry.CallHandler {
    @Override // events.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        CancelButton cancelButton = (CancelButton) obj;
        if (stateEventSetImpl.hasInitState("UiStateMenu.ENTER_TOOL") || stateEventSetImpl.hasInitState("UiStateMenu.LEAVE_TOOL") || stateEventSetImpl.hasInitState("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
            // The update goes through a main-thread runnable rather than being queued here, and is
            // posted once even when several states match.
            ThreadUtils.runOnMainThread(new CancelButtonDispatchRunnable(stateEventSetImpl, cancelButton));
        }
    }
}
