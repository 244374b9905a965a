/*
 * Registry that maps menu state names to handlers refreshing a CommentListContentKt's visibility.
 * Entering, leaving or reverting a tool each queues event 30 with buttonDispatch through the
 * main-thread map, while initCall posts the same update only if one of those states is already
 * set. The synchrony and worker maps stay empty.
 */
package app.editor.menu;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class ButtonCalls implements CallRegistry {
    public static final ButtonVisibilityUpdater buttonDispatch = new ButtonVisibilityUpdater();
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls;
    /**
     * Built at its declaration, which runs before the static block below, so the puts there find a
     * map to fill.
     */
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls;
    public static final ClarityOperationCall initCall;

    static {
        TreeMap<String, CallRegistry.CallHandler> treeMap = new TreeMap<>();
        synchronyCalls = treeMap;
        mainThreadCalls.put("UiStateMenu.ENTER_TOOL", new ButtonDispatchCall());
        mainThreadCalls.put("UiStateMenu.LEAVE_AND_REVERT_TOOL", new AdjustOperationCall(0));
        mainThreadCalls.put("UiStateMenu.LEAVE_TOOL", new AdjustDirtyCall(0));
        workerThreadCalls = new TreeMap<>();
        initCall = new ClarityOperationCall(0);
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
