/*
 * Holds the load-state handlers keyed by event name. Both entries are in the synchronous table:
 * the editor becoming ready and a change of the load source each make the load state load source
 * info against the editor show state. The init call does the same when either of those two init
 * states is present.
 */
package accessors;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class LoadCallRegistry implements CallRegistry {
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final LoadStateDispatchCall initCall;

    static {
        TreeMap<String, CallHandler> treeMap = new TreeMap<>();
        synchronyCalls = treeMap;
        treeMap.put("EditorShowState.IS_READY", new LoadStateReadyCall());
        // Mode 0 selects the load-state branch; any other mode would cast the target to an editor
        // view instead.
        treeMap.put("LoadSettings.SOURCE", new LoadStateSwitchCall(0));
        mainThreadCalls = new TreeMap<>();
        workerThreadCalls = new TreeMap<>();
        initCall = new LoadStateDispatchCall(0);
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
