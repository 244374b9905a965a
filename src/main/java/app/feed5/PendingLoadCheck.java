package app.feed5;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

/**
 * True only when a new arrival exists and the list is not being scrolled.
 */
public final class PendingLoadCheck implements Function0<Boolean> {
    public final LazyListState $cache;
    public final TimelineState $state;

    public PendingLoadCheck(TimelineState timelineState, LazyListState brandList) {
        $state = timelineState;
        $cache = brandList;
    }

    @Override
    public final Boolean invoke() {
        TimelineState timelineState = $state;
        // The new-arrival flag is checked first, so the list state is not read when there is no
        // new arrival.
        return Boolean.valueOf(timelineState.getNewArrivalAvailable() && !$cache.isScrollInProgress());
    }
}
