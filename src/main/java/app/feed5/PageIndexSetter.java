package app.feed5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the view model's page to the index captured when the setter was built.
 */
public final class PageIndexSetter implements Function0 {
    public final TimelineViewModel $cache;
    public final int $index;

    public PageIndexSetter(TimelineViewModel timelineViewModel, int i) {
        $cache = timelineViewModel;
        $index = i;
    }

    @Override
    public final Object invoke() {
        // A plain property write, with no bounds check or notification.
        $cache.setPage($index);
        return Unit.INSTANCE;
    }
}
