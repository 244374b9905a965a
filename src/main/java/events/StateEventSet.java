package events;

import app.editor.state.StateEventSetImpl;

/**
 * The events that a registered listener sees, and the handlers it schedules for later.
 */
public interface StateEventSet {
    boolean hasInitState(String event);

    /**
     * A handler run once its scheduled delay has passed, with the listener as target.
     */
    interface EventCallHandler {
        void call(StateEventSetImpl stateEventSet, Object target);
    }
}
