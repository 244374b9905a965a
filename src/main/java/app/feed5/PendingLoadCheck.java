package app.feed5;

import kotlin.jvm.functions.Function0;

/**
 * True only when a new arrival exists and the cache check i.c() is false.
 */
public final class PendingLoadCheck implements Function0 {
    public final m0.E_2 $cache;
    public final TimelineState $state;

    public PendingLoadCheck(TimelineState timelineState, m0.E_2 brandList) {
        $state = timelineState;
        $cache = brandList;
    }

    @Override
    public final Object invoke() {
        TimelineState timelineState = $state;
        // hasNewArrival is checked first, so the cache is not queried when there is no new
        // arrival.
        return Boolean.valueOf(timelineState.hasNewArrival() && !$cache.i.c());
    }
}
