/*
 * Static handler tables for a BrushPreview: CANCELED_LAYER_EVENT and SOURCE_INFO run synchronously
 * through BrushSettingsHandler and ForceRedrawHandler, TRANSFORMATION runs on the main thread
 * through ShowStateTransformHandler, and TransformInitCall is the init handler. The worker-thread
 * table stays empty. Getters return the shared static maps, so every instance sees the same
 * entries.
 */
package app.render.transform;

import java.util.Map;
import java.util.TreeMap;

import callhandlers.TransformInitCall;
import calls.CallRegistry;

public final class TransformRegistry implements CallRegistry {
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls = new TreeMap<>();
    public static final TransformInitCall initCall;

    static {
        // Each key maps to one handler instance; a second put for the same key would replace it.
        synchronyCalls.put(
            "EditorShowState.CANCELED_LAYER_EVENT",
            new BrushSettingsHandler()
        );

        synchronyCalls.put(
            "LoadState.SOURCE_INFO",
            new ForceRedrawHandler()
        );

        mainThreadCalls.put(
            "EditorShowState.TRANSFORMATION",
            new ShowStateTransformHandler()
        );

        initCall = new TransformInitCall(1);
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
