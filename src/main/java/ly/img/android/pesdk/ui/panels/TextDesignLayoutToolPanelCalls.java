package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class TextDesignLayoutToolPanelCalls implements CallRegistry {
  /**
   * The maps are static and shared by every instance. The static block fills them once, when the
   * class loads.
   */
  public static final TreeMap<String, CallHandler> synchronyCalls = new TreeMap<>();
  public static final TreeMap<String, CallHandler> mainThreadCalls = new TreeMap<>();
  public static final TreeMap<String, CallHandler> workerThreadCalls = new TreeMap<>();
  public static final TextDesignInitCall initCall = new TextDesignInitCall();

  public TextDesignLayoutToolPanelCalls() {
  }

  @Override
  public final Map<String, CallHandler> getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override
  public final Map<String, CallHandler> getMainThreadCalls() {
    return mainThreadCalls;
  }

  @Override
  public final Map<String, CallHandler> getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  @Override
  public final CallHandler getInitCall() {
    return initCall;
  }

  static {
    // A config change updates the selection synchronously. The main-thread and worker maps stay
    // empty.
    synchronyCalls.put("TextDesignLayerSettings.CONFIG", new TextDesignSelectionCall());
  }
}
