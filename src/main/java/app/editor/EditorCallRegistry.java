/*
 * Exposes fixed, class-wide tables of named call handlers through the CallRegistry interface,
 * filling them once in a static initializer when the class is loaded. The synchrony table holds
 * one entry, a state-switch call keyed "EditorShowState.RESUME". The main-thread and worker-thread
 * tables start empty, and a single dispatch call serves as the init call.
 */
package app.editor;

import calls.CallRegistry;
import accessors.LoadStateDispatchCall;
import accessors.LoadStateSwitchCall;

import java.util.Map;
import java.util.TreeMap;

public final class EditorCallRegistry implements CallRegistry {
    /**
     * TreeMap keeps the keys in sorted order, and the getters below return these same mutable maps
     * themselves, so an entry put here is seen by every caller.
     */
    public static final TreeMap<String, CallRegistry.CallHandler> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, CallRegistry.CallHandler> mainThreadCalls;
    public static final TreeMap<String, CallRegistry.CallHandler> workerThreadCalls;
    public static final LoadStateDispatchCall initCall;

    static {
        // The key is the lookup name the registry's callers use, so renaming it breaks that
        // lookup.
        synchronyCalls.put("EditorShowState.RESUME", new LoadStateSwitchCall(1));

        mainThreadCalls = new TreeMap<>();
        workerThreadCalls = new TreeMap<>();
        initCall = new LoadStateDispatchCall(1);
    }

    @Override
    public final Map<String, CallRegistry.CallHandler> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @Override
    public final Map<String, CallRegistry.CallHandler> getSynchronyCalls() {
        return synchronyCalls;
    }

    @Override
    public final Map<String, CallRegistry.CallHandler> getWorkerThreadCalls() {
        return workerThreadCalls;
    }

    @Override
    public final CallRegistry.CallHandler getInitCall() {
        return initCall;
    }
}
