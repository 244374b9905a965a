package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

/**
 * Any incoming event simply re-applies the selection; the event set is not inspected.
 */
public final class LegacyTextDesignSelectionCall implements CallRegistry.CallHandler {
    @Override
    public final void call(StateEventSetImpl stateEvent, Object instance, boolean paramBoolean) {
        ((LegacyTextDesignOptionToolPanel) instance).setSelection();
    }
}
