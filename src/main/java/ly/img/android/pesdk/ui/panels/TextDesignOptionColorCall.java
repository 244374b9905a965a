package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.ui.activity.EditorActivity;

/**
 * classId 0 refreshes a TextDesignOptionToolPanel on a colour change; any other value notifies an
 * EditorActivity.
 */
public final class TextDesignOptionColorCall implements CallRegistry.CallHandler {
    // Selects which target type this shared handler serves
    public final int classId;

    public TextDesignOptionColorCall(int i) {
        this.classId = i;
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        switch (this.classId) {
            case 0:
                ((TextDesignOptionToolPanel) obj).refreshColorOption();
                return;
            default:
                ((EditorActivity) obj).showVideoTooShortAlert();
                return;
        }
    }
}
