/*
 * Handler with four branches chosen by type: 0 queues event 30 for a StateMenuTextView with
 * loadCall, 1 updates a VideoState's trim range, 2 forwards all arguments to
 * $AudioSourcePlayer_EventAccessor.e, and any other type handles a UiStateMenu.
 */
package app.editor.menu;

import ly.img.android.pesdk.backend.decoder.sound.$AudioSourcePlayer_EventAccessor;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.utils.ThreadUtils;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;
import ui.LayerSelectRunnable;
import ui.MenuSourceRunnable;

public final class MenuEventCall implements CallRegistry.CallHandler {
    // Selects which of the bundled handlers this instance runs.
    public final int type;

    public MenuEventCall(int i) {
        this.type = i;
    }

    @Override // events.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        int i = this.type;
        // LoadStateCalls registers type 0 for leaving a tool.
        if (i == 0) {
            stateEventSetImpl.scheduleEvent(30, (StateMenuTextView) obj, LoadStateCalls.loadCall);
            return;
        }
        if (i == 1) {
            ((VideoState) obj).updateTrimRange();
            return;
        }
        if (i == 2) {
            $AudioSourcePlayer_EventAccessor.e(stateEventSetImpl, obj, z);
            return;
        }
        // Both checks are independent, so when the source and selected-layer init states are both
        // present two runnables are posted, the source one first.
        UiStateMenu uiStateMenu = (UiStateMenu) obj;
        if (stateEventSetImpl.hasInitState("LoadSettings.SOURCE")) {
            ThreadUtils.runOnMainThread(new MenuSourceRunnable(uiStateMenu));
        }
        if (stateEventSetImpl.hasInitState("LayerListSettings.SELECTED_LAYER")) {
            ThreadUtils.runOnMainThread(new LayerSelectRunnable(uiStateMenu, stateEventSetImpl));
        }
    }
}
