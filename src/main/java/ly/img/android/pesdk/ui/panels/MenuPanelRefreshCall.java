/*
 * Call handler that makes a menu tool panel recompute its item states, ignoring the event and the
 * synchronous flag.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class MenuPanelRefreshCall implements CallRegistry.CallHandler {
    public MenuPanelRefreshCall() {
    }

    @Override
    public final void call(StateEventSetImpl event, Object target, boolean isSynchron) {
        MenuToolPanel panel = (MenuToolPanel) target;
        panel.updateItemStates();
    }
}
