package calls;

import java.util.Map;

import app.editor.state.StateEventSetImpl;

/**
 * The event table of one listener class: for each state event name, the handler that runs on the
 * dispatching thread, on the main thread or on a worker thread, plus the handler that runs once
 * when the listener is registered.
 */
public interface CallRegistry {
    Map<String, CallHandler> getSynchronyCalls();

    Map<String, CallHandler> getMainThreadCalls();

    Map<String, CallHandler> getWorkerThreadCalls();

    CallHandler getInitCall();

    interface CallHandler {
        void call(StateEventSetImpl stateEventSet, Object target, boolean isSynchron);
    }
}
