package editor.activity;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.ui.panels.Y_2;
import ly.img.android.pesdk.ui.panels.Z_2;
import ly.img.android.pesdk.ui.panels.a0_2;
import ly.img.android.pesdk.ui.panels.b0_2;
import ly.img.android.pesdk.ui.panels.c0_2;
import ly.img.android.pesdk.ui.panels.d0_2;
import ly.img.android.pesdk.ui.panels.f0_2;
import ly.img.android.pesdk.ui.panels.g0_2;
import ly.img.android.pesdk.ui.panels.h0_2;
import ly.img.android.pesdk.ui.panels.i0_2;
import ly.img.android.pesdk.ui.panels.j0_2;

/**
 * Maps event names to the handlers called on the editor screen.
 */
public final class CallRegistry implements calls.CallRegistry {

  /**
   * Keys are event names, kept in natural string order by TreeMap.
   */
  public static final TreeMap<String, calls.CallRegistry.CallHandler> synchronyCalls = new TreeMap<String, calls.CallRegistry.CallHandler>();
  public static final TreeMap<String, calls.CallRegistry.CallHandler> mainThreadCalls = new TreeMap<String, calls.CallRegistry.CallHandler>();
  public static final TreeMap<String, calls.CallRegistry.CallHandler> workerThreadCalls = new TreeMap<String, calls.CallRegistry.CallHandler>();

  static {
    // SAVE_CLICKED is only registered as a synchrony call, not in the thread maps.
    synchronyCalls.put("UiStateMenu.SAVE_CLICKED", new SaveMenuAction());
    mainThreadCalls.put("EditorSaveState.EXPORT_START_IN_BACKGROUND", new FinishAction());
  }

  /**
   * Final, so it is assigned exactly once, in the second static block.
   */
  public static final d0_2 initCall;

  @Override
  public final calls.CallRegistry.CallHandler getInitCall() {
    return initCall;
  }

  @Override
  public final Map<String, calls.CallRegistry.CallHandler> getMainThreadCalls() {
    // Returns the live shared static map, not a copy, so edits affect every caller.
    return mainThreadCalls;
  }

  @Override
  public final Map<String, calls.CallRegistry.CallHandler> getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override
  public final Map<String, calls.CallRegistry.CallHandler> getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  static {
    // Static initializers run in textual order, so both blocks finish before any getter is used.
    initCall = new d0_2(1);
    mainThreadCalls.put("EditorShowState.IMAGE_RECT", new f0_2(1));
    mainThreadCalls.put("LoadState.IS_READY", new g0_2(1));
    mainThreadCalls.put("LoadState.SOURCE_IS_BROKEN", new h0_2(1));
    mainThreadCalls.put("LoadState.SOURCE_IS_UNSUPPORTED", new i0_2(1));
    mainThreadCalls.put("UIConfigScreenOrientation.ORIENTATION_MODE_CHANGE", new j0_2(1));
    mainThreadCalls.put("UiStateMenu.ACCEPT_CLICKED", new Y_2(1));
    mainThreadCalls.put("UiStateMenu.CANCEL_CLICKED", new Z_2(1));
    mainThreadCalls.put("UiStateMenu.CLOSE_CLICKED", new a0_2(1));
    mainThreadCalls.put("UiStateMenu.ENTER_GROUND", new b0_2(1));
    mainThreadCalls.put("UiStateMenu.LEAVE_TOOL", new c0_2(1));
  }
}
