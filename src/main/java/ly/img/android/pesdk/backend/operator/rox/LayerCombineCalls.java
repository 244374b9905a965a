/*
 * Static registry for layer combining: five synchronous keys (canvas mode, history created, layer
 * list, layer preview dirty, transformation) each map to their own handler, all of which
 * unconditionally flag the operation dirty; both thread maps stay empty. The init handler,
 * LayerCombineCall, tests exactly these five key strings. Adding a key means updating both the map
 * and that condition.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import calls.CallRegistry.CallHandler;
import java.util.Map;
import java.util.TreeMap;

public final class LayerCombineCalls implements CallRegistry {
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final LayerCombineCall initCall;

    @Override
    public final Map<String, CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    public final Map<String, CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public final Map<String, CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    @Override
    public final CallHandler getInitCall() {
        return initCall;
    }

    static {
        synchronyCalls = new TreeMap<>();
        // Each entry pairs one key with a fresh handler instance, and put on an existing key would
        // replace the earlier handler.
        synchronyCalls.put("EditorShowState.CANVAS_MODE", new LayerCanvasCall());
        synchronyCalls.put("HistoryState.HISTORY_CREATED", new LayerHistoryCall());
        synchronyCalls.put("LayerListSettings.LAYER_LIST", new LayerListCall());
        synchronyCalls.put("LayerListSettings.PREVIEW_DIRTY", new LayerPreviewCall());
        synchronyCalls.put("TransformSettings.TRANSFORMATION", new LayerTransformCall());
        mainThreadCalls = new TreeMap<>();
        workerThreadCalls = new TreeMap<>();
        initCall = new LayerCombineCall();
    }
}
