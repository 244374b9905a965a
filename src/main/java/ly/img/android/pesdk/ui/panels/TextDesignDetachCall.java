package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.ui.activity.EditorActivity;

/**
 * classId 0 hands control from the text design option panel back to the text design tool; any
 * other value notifies an EditorActivity.
 */
public final class TextDesignDetachCall implements CallRegistry.CallHandler {
    // Selects which target type this shared handler serves
    public final int classId;

    public TextDesignDetachCall(int i) {
        this.classId = i;
    }

    @Override // statecalls.CallRegistry.CallHandler
    public final void call(StateEventSetImpl stateEventSetImpl, Object obj, boolean z) {
        switch (this.classId) {
            case 0:
                TextDesignOptionToolPanel textDesignOptionToolPanel = (TextDesignOptionToolPanel) obj;
                // A detached panel is skipped, so no end state is saved and no tool switch
                // happens.
                if (textDesignOptionToolPanel.isAttached()) {
                    // The end state is saved before the switch, so it is kept when the panel goes
                    // away.
                    textDesignOptionToolPanel.saveEndState();
                    textDesignOptionToolPanel.getMenuState().selectTool("imgly_tool_text_design");
                    return;
                }
                return;
            default:
                ((EditorActivity) obj).showSomethingWentWrongAlert();
                return;
        }
    }
}
