/*
 * Static handler tables for crop events, keyed by event name: one synchrony handler, two
 * main-thread handlers and an init handler, with the worker-thread table left empty. The getters
 * hand out the shared static maps themselves, so every instance sees the same entries and a
 * caller's change reaches all of them.
 */
package app.render.transform;

import java.util.Map;
import java.util.TreeMap;

import callhandlers.CropAspectCall;
import callhandlers.CropInitCall;
import callhandlers.CropRotationCall;
import callhandlers.CropTransformationCall;
import calls.CallRegistry;

public final class CropRegistry implements CallRegistry {
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls = new TreeMap<>();
    public static final CropInitCall initCall;

    static {
        // Every crop handler here is built with the argument 1.
        synchronyCalls.put("EditorShowState.TRANSFORMATION", new CropTransformationCall(1));
        mainThreadCalls.put("TransformSettings.ASPECT", new CropAspectCall(1));
        mainThreadCalls.put("TransformSettings.ROTATION", new CropRotationCall(1));
        initCall = new CropInitCall(1);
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
