/*
 * Handler that updates the quick-option enabled state of its TextOptionToolPanel target, using
 * neither the event set nor the flag.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class TextOptionRefreshCall implements CallRegistry.CallHandler {
    public TextOptionRefreshCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        ((TextOptionToolPanel) obj).updateQuickOptionsEnabled();
    }
}
