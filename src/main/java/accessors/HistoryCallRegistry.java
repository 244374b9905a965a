/*
 * Holds the history handlers keyed by event name in synchronous, main-thread and worker-thread
 * tables. Only the main-thread table is filled here: a change of the load source resets the
 * history on the dispatching thread. The init call does the same reset, but only when the
 * load-source init state is present, and it queues the reset on the main thread.
 */
package accessors;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class HistoryCallRegistry implements CallRegistry {
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final HistoryResetTrigger initCall;

    static {
        TreeMap<String, CallHandler> treeMap = new TreeMap<>();
        synchronyCalls = treeMap;
        mainThreadCalls = new TreeMap<>();
        mainThreadCalls.put("LoadSettings.SOURCE", new HistoryResetCall());
        workerThreadCalls = new TreeMap<>();
        initCall = new HistoryResetTrigger();
    }

    @Override // calls.CallRegistry
    public final CallHandler getInitCall() {
        return initCall;
    }

    @Override // calls.CallRegistry
    public final Map<String, CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override // calls.CallRegistry
    public final Map<String, CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override // calls.CallRegistry
    public final Map<String, CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
