/*
 * Call handler that makes a menu tool panel recompute its item states, ignoring the event and the
 * synchronous flag.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class MenuPanelUpdateCall implements CallRegistry.CallHandler {
    public MenuPanelUpdateCall() {
    }

    @Override
    public final void call(StateEventSetImpl stateEvent, Object target, boolean isSynchron) {
        MenuToolPanel panel = (MenuToolPanel) target;
        panel.updateItemStates();
    }
}
