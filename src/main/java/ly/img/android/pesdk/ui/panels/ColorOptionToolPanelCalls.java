/*
 * Static event tables for the color option panel. One main-thread entry routes pipette color
 * changes to a handler that applies the color, while the synchronous and worker-thread maps stay
 * empty. The init handler makes the same update, but only when the pipette color state has an
 * initial value, and it goes through a queued task instead of calling the panel directly.
 */
package ly.img.android.pesdk.ui.panels;

import java.util.Map;
import java.util.TreeMap;

public final class ColorOptionToolPanelCalls implements calls.CallRegistry {

  public static final TreeMap<String, CallHandler> synchronyCalls = new TreeMap<>();
  public static final TreeMap<String, CallHandler> mainThreadCalls = new TreeMap<>();
  public static final TreeMap<String, CallHandler> workerThreadCalls = new TreeMap<>();
  public static final ColorOptionPipetteCall initCall = new ColorOptionPipetteCall();

  static {
    mainThreadCalls.put("ColorPipetteState.COLOR", new ColorPipetteColorCall());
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
