/*
 * Init-state handler for a menu tool panel that checks which state keys the event carries and
 * posts matching UI work to the main thread. Each check runs independently, so one event can queue
 * several runnables, posted in the order the checks appear.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class MenuPanelStateHandler implements CallRegistry.CallHandler {
    public MenuPanelStateHandler() {
    }

    @Override
    public final void call(StateEventSetImpl event, Object target, boolean isSynchron) {
        MenuToolPanel panel = (MenuToolPanel) target;
        // Background removal support posts a show runnable, and its absence posts a hide runnable;
        // if both keys are present, both run in that order.
        if (event.hasInitState("BackgroundRemovalState.IS_SUPPORTED")) {
            ThreadUtils.runOnMainThread(new PanelShowRunnable(panel));
        }
        if (event.hasInitState("BackgroundRemovalState.IS_UNSUPPORTED")) {
            ThreadUtils.runOnMainThread(new PanelHideRunnable(panel));
        }
        if (event.hasInitState("UiStateMenu.TOOL_STACK_CHANGED")) {
            // The event itself is passed along so the posted runnable can dispatch with it.
            ThreadUtils.runOnMainThread(new CallDispatchRunnable(event, panel));
        }
        // Any number of these history, trim, video or background-removal keys together queue only
        // one update runnable.
        if (event.hasInitState("HistoryState.UNDO")
                || event.hasInitState("HistoryState.REDO")
                || event.hasInitState("HistoryState.HISTORY_CREATED")
                || event.hasInitState("TrimSettings.MUTE_STATE")
                || event.hasInitState("VideoState.VIDEO_START")
                || event.hasInitState("VideoState.VIDEO_STOP")
                || event.hasInitState("BackgroundRemovalSettings.REMOVE_BACKGROUND")) {
            ThreadUtils.runOnMainThread(new PanelUpdateRunnable(panel));
        }
    }
}
