/*
 * Static registry for the watermark operation: four synchronous keys, alignment, image, inset and
 * size. Alignment and inset only flag it dirty, size also forces an update, and image additionally
 * discards the known source size and bitmap readiness. Both thread maps stay empty. The init
 * handler is a WatermarkModeCall with id 0.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import calls.CallRegistry.CallHandler;
import java.util.Map;
import java.util.TreeMap;

public final class WatermarkCalls implements CallRegistry {
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final WatermarkModeCall initCall;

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
        synchronyCalls.put("WatermarkSettings.ALIGNMENT", new WatermarkAlignmentCall());
        synchronyCalls.put("WatermarkSettings.IMAGE", new WatermarkImageCall());
        synchronyCalls.put("WatermarkSettings.INSET", new WatermarkInsetCall());
        synchronyCalls.put("WatermarkSettings.SIZE", new WatermarkSizeCall());
        mainThreadCalls = new TreeMap<>();
        workerThreadCalls = new TreeMap<>();
        // With id 0, that handler only casts its argument to RoxWatermarkOperation, so any other
        // argument type throws ClassCastException.
        initCall = new WatermarkModeCall(0);
    }
}
