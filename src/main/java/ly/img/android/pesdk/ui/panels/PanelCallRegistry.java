/*
 * Holds static call tables for the transform panel, where each map links a state event name to the
 * handler run for it. Only the main-thread table has entries: ASPECT goes to
 * TransformPanelSyncCall and HORIZONTAL_FLIP to TransformPanelUpdateCall. The synchrony and worker
 * tables stay empty. getInitCall returns a TransformSettingsChangeCall, which queues main-thread
 * tasks for those same two keys when they appear as init state.
 */
package ly.img.android.pesdk.ui.panels;

import calls.CallRegistry;

import java.util.Map;
import java.util.TreeMap;

public final class PanelCallRegistry implements CallRegistry {
    /**
     * The maps are static, so every registry instance returns the same map objects.
     */
    public static final TreeMap<String, CallHandler> synchronyCalls = new TreeMap();
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final TransformSettingsChangeCall initCall = new TransformSettingsChangeCall();

    static {
        // The map is filled before it is assigned, so mainThreadCalls is set once, already holding
        // both keys.
        TreeMap<String, CallHandler> treeMap = new TreeMap();
        treeMap.put("TransformSettings.ASPECT", new TransformPanelSyncCall());
        treeMap.put("TransformSettings.HORIZONTAL_FLIP", new TransformPanelUpdateCall());
        mainThreadCalls = treeMap;
        workerThreadCalls = new TreeMap();
    }

    @Override
    public final CallHandler getInitCall() {
        return initCall;
    }

    @Override
    public final Map<String, CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public final Map<String, CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    public final Map<String, CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
