/*
 * Call handler that, only for asynchronous delivery, schedules further work for a menu tool panel
 * through the event set.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class MenuPanelDeselectCall implements CallRegistry.CallHandler {
    public MenuPanelDeselectCall() {
    }

    @Override
    public final void call(StateEventSetImpl event, Object target, boolean isSynchron) {
        MenuToolPanel panel = (MenuToolPanel) target;
        // When isSynchron is true the handler does nothing.
        if (!isSynchron) {
            event.scheduleEvent(30, panel, StateCallRegistry.callTarget);
        }
    }
}
