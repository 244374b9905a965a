/*
 * Static lookup tables that map state event names to handler objects for the brush panel, split
 * into synchronous, main-thread and worker-thread groups, plus one init handler. The static
 * initializer fills the maps once, and every instance shares them. Each getter returns the same
 * mutable map rather than a copy, so changes made through a getter are seen by all callers.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

public final class BrushToolPanelCalls implements calls.CallRegistry {
  public static final TreeMap<String, CallHandler> synchronyCalls = new TreeMap<>();
  public static final TreeMap<String, CallHandler> mainThreadCalls = new TreeMap<>();
  /**
   * No entry is added to this map here, so it stays empty unless other code fills it.
   */
  public static final TreeMap<String, CallHandler> workerThreadCalls = new TreeMap<>();
  public static final BrushCall initCall = new BrushCall();
  public static final BrushSaveLocalStateCall noopHandler = new BrushSaveLocalStateCall();

  static {
    synchronyCalls.put("EditorShowState.LAYER_TOUCH_END", new BrushTouchEndCall());

    // TreeMap keeps these keys in string order, and putting a key a second time replaces the
    // earlier handler.
    mainThreadCalls.put("BrushSettings.COLOR", new BrushRefreshCall());
    mainThreadCalls.put("HistoryState.HISTORY_CREATED", new BrushHistoryCall());
    mainThreadCalls.put("HistoryState.REDO", new BrushHistoryRedoCall());
    mainThreadCalls.put("HistoryState.UNDO", new BrushHistoryUndoCall());
    mainThreadCalls.put("LayerListSettings.LAYER_LIST", new BrushRevertCall());
    mainThreadCalls.put("LayerListSettings.SELECTED_LAYER", new BrushRevertAltCall());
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
