/*
 * Builds three static tables that map event names to handlers and hands them out through the
 * calls.CallRegistry getters, along with a separate init handler. The two static blocks run in
 * source order while the class loads. The first adds the save-click handler to the synchrony table
 * and one finish handler to the main-thread table. The second sets initCall and adds ten more
 * main-thread entries, eleven in all. The worker-thread table stays empty.
 */
package editor.activity;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.ui.panels.LayerListResetCallback;
import ly.img.android.pesdk.ui.panels.MainMenuActionCallback;
import ly.img.android.pesdk.ui.panels.TextDesignDetachCall;
import ly.img.android.pesdk.ui.panels.TextDesignHistoryCall;
import ly.img.android.pesdk.ui.panels.TextDesignOptionCall;
import ly.img.android.pesdk.ui.panels.TextDesignOptionColorCall;
import ly.img.android.pesdk.ui.panels.TextDesignOptionConfigCall;
import ly.img.android.pesdk.ui.panels.TextDesignOptionDispatchCall;
import ly.img.android.pesdk.ui.panels.TextDesignOptionSyncCall;
import ly.img.android.pesdk.ui.panels.PanelRefreshCallback;
import ly.img.android.pesdk.ui.panels.ToolPanelActionListener;

/**
 * Maps event names to the handlers called on the editor screen.
 */
public final class CallRegistry implements calls.CallRegistry {

  /**
   * TreeMap keeps keys sorted, and a second put under an existing key replaces the earlier
   * handler. The maps are public and static and are returned without copying, so a change made
   * through a getter reaches every instance.
   */
  public static final TreeMap<String, calls.CallRegistry.CallHandler> synchronyCalls = new TreeMap<String, calls.CallRegistry.CallHandler>();
  public static final TreeMap<String, calls.CallRegistry.CallHandler> mainThreadCalls = new TreeMap<String, calls.CallRegistry.CallHandler>();
  public static final TreeMap<String, calls.CallRegistry.CallHandler> workerThreadCalls = new TreeMap<String, calls.CallRegistry.CallHandler>();

  static {
    synchronyCalls.put("UiStateMenu.SAVE_CLICKED", new SaveMenuAction());
    mainThreadCalls.put("EditorSaveState.EXPORT_START_IN_BACKGROUND", new FinishAction());
  }

  /**
   * This is a blank static final, legal because the second static block assigns it exactly once.
   * Class loading finishes before any instance exists, so getInitCall never sees null.
   */
  public static final TextDesignOptionSyncCall initCall;

  @Override
  public final calls.CallRegistry.CallHandler getInitCall() {
    return initCall;
  }

  @Override
  public final Map<String, calls.CallRegistry.CallHandler> getMainThreadCalls() {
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
    initCall = new TextDesignOptionSyncCall(1);
    mainThreadCalls.put("EditorShowState.IMAGE_RECT", new TextDesignOptionCall(1));
    mainThreadCalls.put("LoadState.IS_READY", new TextDesignOptionColorCall(1));
    mainThreadCalls.put("LoadState.SOURCE_IS_BROKEN", new TextDesignOptionConfigCall(1));
    mainThreadCalls.put("LoadState.SOURCE_IS_UNSUPPORTED", new TextDesignDetachCall(1));
    mainThreadCalls.put("UIConfigScreenOrientation.ORIENTATION_MODE_CHANGE", new TextDesignHistoryCall(1));
    mainThreadCalls.put("UiStateMenu.ACCEPT_CLICKED", new ToolPanelActionListener(1));
    mainThreadCalls.put("UiStateMenu.CANCEL_CLICKED", new PanelRefreshCallback(1));
    mainThreadCalls.put("UiStateMenu.CLOSE_CLICKED", new MainMenuActionCallback(1));
    mainThreadCalls.put("UiStateMenu.ENTER_GROUND", new LayerListResetCallback(1));
    mainThreadCalls.put("UiStateMenu.LEAVE_TOOL", new TextDesignOptionDispatchCall(1));
  }
}
