/*
 * Saves the BrushToolPanel's local state only while the a field of UiStateMenu's s result is this
 * panel's class or ColorOptionBrushToolPanel.
 */
package ly.img.android.pesdk.ui.panels;

import events.StateEventSet;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public final class BrushSaveLocalStateCall implements StateEventSet.EventCallHandler {
    public BrushSaveLocalStateCall() {
    }

    @Override // statecalls.StateEventSet.EventCallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj) {
        AbstractToolPanel panel = (BrushToolPanel) obj;
        UiStateMenu menu = stateEventSetImpl.getState(UiStateMenu.class);
        // Comparing with == works here because each loaded class has a single Class object.
        if (menu.s().a == panel.getClass() || menu.s().a == ColorOptionBrushToolPanel.class) {
            panel.saveLocalState();
        }
    }
}
