/*
 * Registry that maps menu state names to handlers refreshing a CancelButton's visibility.
 * Entering, leaving and reverting a tool each queue event 30 with cancelButtonDispatch through the
 * main-thread map, and initCall posts that update to the main thread only when one of those states
 * is already set. The synchrony and worker maps are left empty.
 */
package app.editor.menu;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class CancelButtonCalls implements CallRegistry {
    public static final CancelButtonUpdater cancelButtonDispatch = new CancelButtonUpdater();
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls;
    /**
     * Initialised at its declaration, ahead of the static block, so the puts below have a map to
     * fill.
     */
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls;
    public static final CancelButtonToolCall initCall;

    static {
        TreeMap<String, CallRegistry.CallHandler> treeMap = new TreeMap<>();
        synchronyCalls = treeMap;
        // VideoStateCall type 0 is its cancel-button branch; other types expect a VideoState.
        mainThreadCalls.put("UiStateMenu.ENTER_TOOL", new VideoStateCall(0));
        mainThreadCalls.put("UiStateMenu.LEAVE_AND_REVERT_TOOL", new CancelButtonRevertCall());
        mainThreadCalls.put("UiStateMenu.LEAVE_TOOL", new CancelButtonLeaveCall());
        workerThreadCalls = new TreeMap<>();
        initCall = new CancelButtonToolCall();
    }

    @Override // events.CallRegistry
    public final CallRegistry.CallHandler getInitCall() {
        return initCall;
    }

    @Override // events.CallRegistry
    public final Map<String, CallRegistry.CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override // events.CallRegistry
    public final Map<String, CallRegistry.CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override // events.CallRegistry
    public final Map<String, CallRegistry.CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
