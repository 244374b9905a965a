/*
 * Holds a single main-thread entry, for a change of source info, with empty synchronous and worker
 * tables. Its init call is a StateInitCall built with the argument 1.
 */
package accessors;

import java.util.Map;
import java.util.TreeMap;

import app.editor.menu.StateInfoCall;
import app.editor.menu.StateInitCall;
import calls.CallRegistry;

public final class LoadStateInfoRegistry implements CallRegistry {


    public static final TreeMap<String, CallHandler> synchronyCalls = new TreeMap();
    public static final TreeMap<String, CallHandler> mainThreadCalls = new TreeMap();
    public static final TreeMap<String, CallHandler> workerThreadCalls = new TreeMap();


    @Override
    public CallHandler getInitCall() {
        return initCall;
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
    public Map<String, CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    static {
        // Static initialisers run in source order, so this block runs after the three maps above
        // are created. Placed above them, it would put into a null map.
        mainThreadCalls.put("LoadState.SOURCE_INFO", new StateInfoCall(1));
    }
    public static final StateInitCall initCall = new StateInitCall(1);

}
