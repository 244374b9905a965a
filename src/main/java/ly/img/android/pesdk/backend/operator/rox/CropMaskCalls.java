/*
 * Static registry wiring the crop mask operation to two synchronous keys, export start and
 * transform aspect, each with a handler that unconditionally flags the operation dirty; both
 * thread maps stay empty. The init handler, CropMaskCall, tests the same two keys, so the key
 * strings here and there must stay identical.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import calls.CallRegistry.CallHandler;
import java.util.Map;
import java.util.TreeMap;

public final class CropMaskCalls implements CallRegistry {
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final CropMaskCall initCall;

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
        // A wrong operation type under this key fails at the handler's cast with
        // ClassCastException.
        synchronyCalls.put("ProgressState.EXPORT_START", new CropMaskExportCall());
        synchronyCalls.put("TransformSettings.ASPECT", new CropMaskAspectCall());
        mainThreadCalls = new TreeMap<>();
        workerThreadCalls = new TreeMap<>();
        initCall = new CropMaskCall();
    }
}
