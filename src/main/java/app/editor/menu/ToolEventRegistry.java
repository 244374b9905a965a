/*
 * Registry that tells the state event system which handlers to run for the editor's accept button.
 * SourceInitCall kind 0 is the init call. Four main-thread entries map source info and tool enter,
 * leave and leave-and-revert events to kind 0 handlers; the synchronous and worker-thread maps are
 * left empty here. The maps are static, so every instance returns the same shared maps.
 */
package app.editor.menu;

import calls.CallRegistry;

import java.util.Map;
import java.util.TreeMap;

public final class ToolEventRegistry implements CallRegistry {
  public static final AcceptButtonUpdater acceptButtonUpdater = new AcceptButtonUpdater();

  @Override
  public CallRegistry.CallHandler getInitCall() {
    return initCall;
  }

  @Override
  public Map<String, CallRegistry.CallHandler> getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override
  public Map<String, CallRegistry.CallHandler> getMainThreadCalls() {
    return mainThreadCalls;
  }

  @Override
  public Map<String, CallRegistry.CallHandler> getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap<>();
  public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<>();
  public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls = new TreeMap<>();
  public static final SourceInitCall initCall = new SourceInitCall(0);

  static {
    mainThreadCalls.put("LoadState.SOURCE_INFO", new StateInfoCall(0));
    mainThreadCalls.put("UiStateMenu.ENTER_TOOL", new StateInitCall(0));
    mainThreadCalls.put("UiStateMenu.LEAVE_AND_REVERT_TOOL", new SourceLoadCall(0));
    mainThreadCalls.put("UiStateMenu.LEAVE_TOOL", new SourceInfoLoadCall(0));
  }
}
