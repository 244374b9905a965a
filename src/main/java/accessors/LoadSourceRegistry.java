/*
 * Holds handlers keyed by event name. There is one synchronous entry for a change of the load
 * source and one main-thread entry for a change of source info, and the worker table stays empty.
 */
package accessors;

import java.util.Map;
import java.util.TreeMap;

import app.editor.menu.SourceInfoLoadCall;
import app.editor.menu.SourceInitCall;
import app.editor.menu.SourceLoadCall;
import calls.CallRegistry;

public final class LoadSourceRegistry implements CallRegistry {

    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls;
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls;
    public static final SourceInitCall initCall;

    static {
        // A TreeMap keeps its keys in sorted string order, so iterating over a table visits the
        // event names alphabetically.
        TreeMap<String, CallRegistry.CallHandler> treeMap = new TreeMap<>();
        synchronyCalls = treeMap;
        // Both handlers and the init call are built with the argument 1, and what that value
        // selects is decided in their own classes.
        treeMap.put("LoadSettings.SOURCE", new SourceLoadCall(1));
        TreeMap<String, CallRegistry.CallHandler> treeMap2 = new TreeMap<>();
        mainThreadCalls = treeMap2;
        treeMap2.put("LoadState.SOURCE_INFO", new SourceInfoLoadCall(1));
        workerThreadCalls = new TreeMap<>();
        initCall = new SourceInitCall(1);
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
