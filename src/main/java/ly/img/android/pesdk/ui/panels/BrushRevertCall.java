/*
 * Handler that calls t on the BrushToolPanel target, ignoring the event set and the boolean flag.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class BrushRevertCall implements CallRegistry.CallHandler {
    public BrushRevertCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        ((BrushToolPanel) obj).t();
    }
}
