/*
 * Handler that, for a BrushToolPanel target, schedules BrushToolPanelCalls.touchEndCall through
 * the event set with the value 30, as BrushCall does at init.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class BrushTouchEndCall implements CallRegistry.CallHandler {
    public BrushTouchEndCall() {
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        stateEventSetImpl.scheduleEvent(30, (BrushToolPanel) obj, BrushToolPanelCalls.touchEndCall);
    }
}
