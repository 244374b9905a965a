/*
 * Maps the filter intensity state event to a main-thread handler that passes the current filter
 * settings to the image filter view holder. A separate init handler does the same at startup when
 * an initial intensity exists. The synchrony and worker-thread tables are left empty, and all
 * tables are built once in the static block.
 */
package ly.img.android.pesdk.ui.viewholder;

import calls.CallRegistry;

import java.util.Map;
import java.util.TreeMap;

public final class FilterCalls implements CallRegistry {

    public static final FilterIntensityInitCall initCall;
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;

    static {
        synchronyCalls = new TreeMap<>();
        mainThreadCalls = new TreeMap<>();

        mainThreadCalls.put("FilterSettings.INTENSITY", new FilterValueChangedCall());

        workerThreadCalls = new TreeMap<>();
        initCall = new FilterIntensityInitCall();
    }

    @Override
    public Map<String, CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    public Map<String, CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public Map<String, CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    @Override
    public CallHandler getInitCall() {
        return initCall;
    }
}
