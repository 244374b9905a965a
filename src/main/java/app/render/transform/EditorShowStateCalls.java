/*
 * Registers image-rectangle handling for a ColorPipetteOverlay: IMAGE_RECT events run
 * ShowStateRectHandler synchronously, and the init call runs ImageRectSyncHandler, which acts only
 * when the initial state includes IMAGE_RECT. Main-thread and worker-thread tables stay empty, and
 * each getter returns the shared static map itself.
 */
package app.render.transform;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class EditorShowStateCalls implements CallRegistry {
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls = new TreeMap<>();
    public static final ImageRectSyncHandler initCall;

    static {
        // One handler instance serves every dispatch of this event.
        final ShowStateRectHandler defaultCallback = new ShowStateRectHandler();
        synchronyCalls.put("EditorShowState.IMAGE_RECT", defaultCallback);

        initCall = new ImageRectSyncHandler();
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
