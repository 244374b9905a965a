package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class MenuPanelDeselectCall implements CallRegistry.CallHandler {
    public MenuPanelDeselectCall() {
    }

    @Override
    public final void call(StateEventSetImpl event, Object registryOwner, boolean onUiThread) {
        MenuToolPanel panel = (MenuToolPanel) registryOwner;
        // Only off the UI thread is the call rescheduled with delay 30; on the UI thread nothing
        // happens here.
        if (!onUiThread) {
            event.scheduleEvent(30, panel, StateCallRegistry.callTarget);
        }
    }
}
