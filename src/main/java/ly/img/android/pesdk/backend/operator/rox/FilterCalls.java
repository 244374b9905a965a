/*
 * Static registry for the filter operation: the filter and intensity keys each map to a
 * synchronous handler that unconditionally flags it dirty, and both thread maps stay empty. The
 * init handler, FilterDispatchCall, flags dirty only when either of those same keys has an init
 * state, so both places must use identical key strings.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import calls.CallRegistry.CallHandler;
import java.util.Map;
import java.util.TreeMap;

public final class FilterCalls implements CallRegistry {
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final FilterDispatchCall initCall;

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
        // One handler instance per key is shared by every dispatch, so handlers here keep no
        // per-call state.
        synchronyCalls.put("FilterSettings.FILTER", new FilterCall());
        synchronyCalls.put("FilterSettings.INTENSITY", new FilterIntensityCall());
        mainThreadCalls = new TreeMap<>();
        workerThreadCalls = new TreeMap<>();
        initCall = new FilterDispatchCall();
    }
}
