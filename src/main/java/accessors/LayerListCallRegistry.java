/*
 * Holds the layer-list handlers keyed by event name. Only the main-thread table gets an entry: a
 * change of the image rectangle makes the layer list apply the editor show state. The init call
 * does the same, posted to the main thread, when the image-rect init state is present.
 */
package accessors;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class LayerListCallRegistry implements CallRegistry {
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final LayerListImageRectTrigger initCall;

    static {
        TreeMap<String, CallHandler> treeMap = new TreeMap<>();
        synchronyCalls = treeMap;
        TreeMap<String, CallHandler> treeMap2 = new TreeMap<>();
        mainThreadCalls = treeMap2;
        treeMap2.put("EditorShowState.IMAGE_RECT", new LayerListImageRectCall());
        // treeMap2 is reused for the worker table only after the main-thread map has been stored
        // and filled, so the two fields still hold separate maps.
        treeMap2 = new TreeMap<>();
        workerThreadCalls = treeMap2;
        initCall = new LayerListImageRectTrigger();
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
