/*
 * Static handler tables using the same event keys as FlipRegistry but its own maps:
 * HORIZONTAL_FLIP runs synchronously through FlipRotateFlipCall, TRANSFORMATION runs on the main
 * thread through FlipRotateTransformationCall, and FlipRotateInitCall is the init handler. The
 * worker-thread table stays empty, and getters return the shared static maps.
 */
package app.render.transform;

import java.util.Map;
import java.util.TreeMap;

import callhandlers.FlipRotateFlipCall;
import callhandlers.FlipRotateInitCall;
import callhandlers.FlipRotateTransformationCall;
import calls.CallRegistry;

public final class FlipRotateRegistry implements CallRegistry {
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls = new TreeMap<>();
    public static final FlipRotateInitCall initCall;

    static {
        synchronyCalls.put("TransformSettings.HORIZONTAL_FLIP", new FlipRotateFlipCall(1));
        mainThreadCalls.put("EditorShowState.TRANSFORMATION", new FlipRotateTransformationCall(1));
        // Each handler here is built with the argument 1.
        initCall = new FlipRotateInitCall(1);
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
