package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Init handler replaying, on attach, every event that already fired before the panel listened.
 */
public final class LegacyTextDesignStateHandler implements calls.CallRegistry.CallHandler {
  @Override
  public void call(app.editor.state.StateEventSetImpl stateEventSet, Object target, boolean isSynchron) {
    LegacyTextDesignOptionToolPanel panel = (LegacyTextDesignOptionToolPanel) target;

    // Same delayed handling as a live touch-end.
    if (stateEventSet.hasInitState("EditorShowState.LAYER_TOUCH_END")) {
      stateEventSet.scheduleEvent(
          30,
          panel,
          PanelEventRegistry.layerCall
      );
    }

    // Run inline, not posted, unlike the branches below.
    if (stateEventSet.hasInitState("TextDesignLayerSettings.CONFIG")) {
      panel.setSelection();
    }

    // Any one history event is enough; the refresh is the same.
    if (stateEventSet.hasInitState("HistoryState.UNDO")
        || stateEventSet.hasInitState("HistoryState.REDO")
        || stateEventSet.hasInitState("HistoryState.HISTORY_CREATED")) {
      ThreadUtils.runOnMainThread(new LegacyTextDesignHistoryRunnable(stateEventSet, panel));
    }

    // Either layer list change triggers one update.
    if (stateEventSet.hasInitState("LayerListSettings.LAYER_LIST")
        || stateEventSet.hasInitState("LayerListSettings.SELECTED_LAYER")) {
      ThreadUtils.runOnMainThread(new LegacyTextDesignUpdateRunnable(panel));
    }

    // Several branches may run in one call; they are independent checks, not alternatives.
    if (stateEventSet.hasInitState("UiStateMenu.TOOL_STACK_CHANGED")) {
      ThreadUtils.runOnMainThread(new LegacyTextDesignStackRunnable(stateEventSet, panel));
    }
  }
}
