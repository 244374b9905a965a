/*
 * Static event tables for the text option panel. They map state event names to handler objects in
 * synchronous and main-thread groups, and the worker-thread map stays empty. Besides the init
 * handler, the class keeps two shared callback instances that other code reuses: the layer touch
 * handler schedules touchHandler, and TextPanelPipetteTask schedules layerSetCallback. The static
 * initializer fills the maps once, and the getters return them directly.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

public final class TextOptionToolPanelCalls implements calls.CallRegistry {

  public static final TreeMap<String, CallHandler> synchronyCalls = new TreeMap<>();
  public static final TreeMap<String, CallHandler> mainThreadCalls = new TreeMap<>();
  public static final TreeMap<String, CallHandler> workerThreadCalls = new TreeMap<>();
  public static final TextOptionCallRegistry initCall = new TextOptionCallRegistry();
  /**
   * A single shared instance, so every scheduled touch-end event passes the same callback object.
   */
  public static final OptionPanelSaveStateCallback touchHandler =
      new OptionPanelSaveStateCallback();
  /**
   * Shared instance that TextPanelPipetteTask passes to scheduleEvent each time it runs.
   */
  public static final TextOptionVisibilityUpdater layerSetCallback =
      new TextOptionVisibilityUpdater();

  static {
    // On touch end the panel does not save at once; its handler only schedules touchHandler
    // through the state set.
    synchronyCalls.put("EditorShowState.LAYER_TOUCH_END", new TextPanelLayerTouchCall());
    synchronyCalls.put("TextLayerSettings.CONFIG", new TextPanelConfigCall());

    mainThreadCalls
        .put("EditorShowState.LAYER_DOUBLE_TAPPED", new TextPanelDoubleTapCall());
    mainThreadCalls.put("HistoryState.HISTORY_CREATED", new TextPanelHistoryCreatedCall());
    mainThreadCalls.put("HistoryState.REDO", new TextPanelRedoCall());
    mainThreadCalls.put("HistoryState.UNDO", new TextPanelUndoCall());
    mainThreadCalls
        .put("LayerListSettings.LAYER_LIST", new TextOptionRefreshCall());
    mainThreadCalls
        .put("LayerListSettings.SELECTED_LAYER", new TextOptionRefreshAltCall());
    mainThreadCalls.put("UiStateMenu.TOOL_STACK_CHANGED", new TextOptionTouchEndCall());
  }

  @Override
  public Map<String, CallHandler> getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  @Override
  public Map<String, CallHandler> getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override
  public Map<String, CallHandler> getMainThreadCalls() {
    return mainThreadCalls;
  }

  @Override
  public CallHandler getInitCall() {
    return initCall;
  }
}
