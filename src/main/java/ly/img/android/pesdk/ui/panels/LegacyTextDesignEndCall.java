package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/**
 * Skipped if the panel is detached; otherwise the end state is saved before the text design tool
 * is pushed.
 */
public final class LegacyTextDesignEndCall implements CallRegistry.CallHandler {
    @Override
    public final void call(StateEventSetImpl stateEvent, Object instance, boolean paramBoolean) {
        LegacyTextDesignOptionToolPanel panel = (LegacyTextDesignOptionToolPanel) instance;
        if (panel.isAttached()) {
            panel.saveEndState();
            panel.getStateHandler().getStateOf(UiStateMenu.class).pushTool("imgly_tool_text_design");
        }
    }
}
