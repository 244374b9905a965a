/*
 * Handler that casts the target to TextOptionToolPanel and updates whether its quick options are
 * enabled; TextOptionRefreshCall has the same body.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class TextOptionRefreshAltCall implements CallRegistry.CallHandler {
    public TextOptionRefreshAltCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        ((TextOptionToolPanel) obj).updateQuickOptionsEnabled();
    }
}
