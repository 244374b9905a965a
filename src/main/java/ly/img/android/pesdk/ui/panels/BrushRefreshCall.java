/*
 * Handler that casts the target to BrushToolPanel and calls its v method; the event set and the
 * flag are not used.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class BrushRefreshCall implements CallRegistry.CallHandler {
    public BrushRefreshCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        ((BrushToolPanel) obj).v();
    }
}
