package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.ui.activity.EditorActivity;

/**
 * Shared handler whose branch depends on classId: 0 serves a TextDesignOptionToolPanel, any other
 * value serves an EditorActivity.
 */
public final class TextDesignOptionDispatchCall implements CallRegistry.CallHandler {
    // Selects which target type this shared handler serves
    public final int classId;

    public TextDesignOptionDispatchCall(int i) {
        this.classId = i;
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        switch (this.classId) {
            case 0:
                TextDesignOptionToolPanel textDesignOptionToolPanel = (TextDesignOptionToolPanel) obj;
                // The follow-up event is scheduled only when the flag is false, so a call made
                // with the flag set does not queue another touch-end update.
                if (!z) {
                    // The 30 passed here matches the delay used by every other touch-end
                    // scheduling in these registries.
                    stateEventSetImpl.scheduleEvent(30, textDesignOptionToolPanel, TextDesignOptionToolPanelCalls.touchEndTextCall);
                }
                return;
            // Every value other than 0 falls through to this branch, so the target must be an
            // EditorActivity.
            default:
                ((EditorActivity) obj).openNextMenuItem();
                return;
        }
    }
}
