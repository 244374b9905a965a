package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.ui.activity.EditorActivity;

import ly.img.android.pesdk.backend.model.state.HistoryState;

/**
 * classId 0 passes HistoryState to the text design panel; any other value refreshes an
 * EditorActivity.
 */
public final class TextDesignHistoryCall implements CallRegistry.CallHandler {
    // Selects which target type this shared handler serves
    public final int classId;

    public TextDesignHistoryCall(int i) {
        this.classId = i;
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        switch (this.classId) {
            case 0:
                ((TextDesignOptionToolPanel) obj).updateHistoryOptionStates(stateEventSetImpl.getState(HistoryState.class));
                return;
            default:
                ((EditorActivity) obj).applyScreenOrientation();
                return;
        }
    }
}
