/*
 * Static registry for sharpness: a single synchronous key, the sharpness setting, handled by a
 * RoxSharpnessDirtyCall, with a RoxSharpnessSettingDirtyCall as init handler. Both thread maps
 * stay empty, and the four values are built once in the static initializer and shared.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import calls.CallRegistry.CallHandler;
import java.util.Map;
import java.util.TreeMap;

public final class SharpnessCallRegistry implements CallRegistry {
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final RoxSharpnessSettingDirtyCall initCall;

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
        synchronyCalls.put("ColorAdjustmentSettings.SHARPNESS", new RoxSharpnessDirtyCall());
        mainThreadCalls = new TreeMap<>();
        workerThreadCalls = new TreeMap<>();
        initCall = new RoxSharpnessSettingDirtyCall();
    }
}
