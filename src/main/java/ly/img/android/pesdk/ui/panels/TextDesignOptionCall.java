package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.ui.activity.EditorActivity;

/**
 * classId 0 schedules a touch-end update on a TextDesignOptionToolPanel; any other value updates
 * an EditorActivity.
 */
public final class TextDesignOptionCall implements CallRegistry.CallHandler {
    // Selects which target type this shared handler serves
    public final int classId;

    public TextDesignOptionCall(int i) {
        this.classId = i;
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        switch (this.classId) {
            case 0:
                // Deferred with delay 30 through the event set instead of running the touch-end
                // handler directly.
                stateEventSetImpl.scheduleEvent(30, (TextDesignOptionToolPanel) obj, TextDesignOptionToolPanelCalls.touchEndCall);
                return;
            default:
                ((EditorActivity) obj).openNextMenuItem();
                return;
        }
    }
}
