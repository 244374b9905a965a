/*
 * Static registry of clarity handlers: one synchronous handler keyed by the clarity setting, empty
 * main-thread and worker-thread maps, and a ClarityCall as init handler. All four values are built
 * once in the static initializer, and the getters return these same shared instances, not copies.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import calls.CallRegistry.CallHandler;
import java.util.Map;
import java.util.TreeMap;
import app.editor.menu.ClarityOperationCall;

public final class ClarityCalls implements CallRegistry {
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;
    public static final ClarityCall initCall;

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
        // TreeMap keeps keys in sorted string order, so iteration follows key names rather than
        // insertion order.
        synchronyCalls.put("ColorAdjustmentSettings.CLARITY", new ClarityOperationCall(1));
        mainThreadCalls = new TreeMap<>();
        workerThreadCalls = new TreeMap<>();
        // Checks the same clarity key as the map above, so a key added to one should be reflected
        // in the other.
        initCall = new ClarityCall();
    }
}
