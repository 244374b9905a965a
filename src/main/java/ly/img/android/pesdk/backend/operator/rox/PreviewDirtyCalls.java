/*
 * Static registry for color-adjustment preview updates: one synchronous key, the preview-dirty
 * key, handled by an AdjustOperationCall built with 1, and an AdjustDirtyCall built with 1 as init
 * handler. Both thread maps stay empty, and the getters return these shared static instances
 * directly.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import calls.CallRegistry.CallHandler;
import java.util.Map;
import java.util.TreeMap;
import app.editor.menu.AdjustDirtyCall;
import app.editor.menu.AdjustOperationCall;

public final class PreviewDirtyCalls implements CallRegistry {
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final AdjustDirtyCall initCall;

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
        synchronyCalls.put("ColorAdjustmentSettings.PREVIEW_DIRTY", new AdjustOperationCall(1));
        mainThreadCalls = new TreeMap<>();
        workerThreadCalls = new TreeMap<>();
        initCall = new AdjustDirtyCall(1);
    }
}
