/*
 * Static handler tables for horizontal-flip events: HORIZONTAL_FLIP runs synchronously through
 * FlipCall, TRANSFORMATION runs on the main thread through FlipTransformationCall, and
 * FlipInitCall is the init handler. The worker-thread table stays empty. Getters return the shared
 * static maps, so changes made through any instance affect all.
 */
package app.render.transform;

import java.util.Map;
import java.util.TreeMap;

import callhandlers.FlipCall;
import callhandlers.FlipInitCall;
import callhandlers.FlipTransformationCall;
import calls.CallRegistry;

public final class FlipRegistry implements CallRegistry {
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls = new TreeMap<>();
    public static final FlipInitCall initCall;

    static {
        // Keys are event names; TreeMap keeps them in sorted order.
        synchronyCalls.put("TransformSettings.HORIZONTAL_FLIP", new FlipCall(1));
        mainThreadCalls.put("EditorShowState.TRANSFORMATION", new FlipTransformationCall(1));
        initCall = new FlipInitCall(1);
    }

    @Override
    final public Map<String, CallRegistry.CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public final Map<String, CallRegistry.CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    final public Map<String, CallRegistry.CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    @Override
    final public CallRegistry.CallHandler getInitCall() {
        return initCall;
    }
}
