/*
 * Reads the pending flag from the captured timeline state on each call, so the result follows the
 * state's current value.
 */
package app.feed5;

import kotlin.jvm.functions.Function0;

public final class FlagStateGetter implements Function0<Boolean> {
    public final TimelineState $state;

    public FlagStateGetter(TimelineState timelineState) {
        $state = timelineState;
    }

    @Override
    public final Boolean invoke() {
        return $state.getPending().getValue();
    }
}
