/*
 * Maps two color pipette state event names, position and smooth color, to main-thread handlers,
 * and supplies a separate handler as the init call. The synchrony and worker-thread tables stay
 * empty.
 */
package ly.img.android.pesdk.ui.viewholder;

import calls.CallRegistry;

import java.util.Map;
import java.util.TreeMap;

public final class ColorPipetteCalls implements CallRegistry {

    public static final ColorPipetteListener initCall;
    public static final TreeMap<String, CallHandler> synchronyCalls;
    public static final TreeMap<String, CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallHandler> workerThreadCalls;

    static {
        // All four tables are built once in this static block. The getters return these same
        // shared TreeMap instances, sorted by event name, so any change a caller makes is seen by
        // every user.
        synchronyCalls = new TreeMap<>();
        mainThreadCalls = new TreeMap<>();

        mainThreadCalls.put("ColorPipetteState.POSITION", new ColorPositionListener());
        mainThreadCalls.put("ColorPipetteState.SMOOTH_COLOR", new ColorValueListener());

        workerThreadCalls = new TreeMap<>();
        initCall = new ColorPipetteListener();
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
