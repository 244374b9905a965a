/*
 * Handler for the color-adjustment revert event: casts the target to AdjustmentToolPanel and
 * updates its seek mode, using neither the event set nor the flag.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class AdjustmentRevertCall implements CallRegistry.CallHandler {
    public AdjustmentRevertCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        ((AdjustmentToolPanel) obj).updateSeekMode();
    }
}
