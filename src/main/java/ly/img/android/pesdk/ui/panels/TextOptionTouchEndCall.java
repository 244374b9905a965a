/*
 * Handler that schedules TextOptionToolPanelCalls.layerSetCallback for the TextOptionToolPanel
 * target with the value 30; TextOptionCallRegistry passes touchHandler there instead.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class TextOptionTouchEndCall implements CallRegistry.CallHandler {
    public TextOptionTouchEndCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        stateEventSetImpl.scheduleEvent(30, (TextOptionToolPanel) obj, TextOptionToolPanelCalls.layerSetCallback);
    }
}
