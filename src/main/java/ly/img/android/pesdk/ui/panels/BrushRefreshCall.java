package ly.img.android.pesdk.ui.panels;

import statecalls.CallRegistry;
import app.editor.state.StateEventSetImpl;

/**
 * Refresh handler for the brush panel.
 */
public final class BrushRefreshCall implements CallRegistry.CallHandler {
    public BrushRefreshCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void apply(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        ((BrushToolPanel) obj).v();
    }
}
