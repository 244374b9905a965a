/*
 * Handler that casts the target to BrushToolPanel and calls its t method, exactly as
 * BrushRevertCall does.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class BrushRevertAltCall implements CallRegistry.CallHandler {
    public BrushRevertAltCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        ((BrushToolPanel) obj).t();
    }
}
