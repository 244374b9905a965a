/*
 * Reports, on each call, whether the captured timeline state's load state is Loaded or Error.
 */
package app.feed5;

import kotlin.jvm.functions.Function0;

public final class LoadedStateCheck implements Function0<Boolean> {
    public final TimelineState $cache;

    public LoadedStateCheck(TimelineState timelineState) {
        $cache = timelineState;
    }

    @Override
    public final Boolean invoke() {
        LoadState2 loadState = $cache.getLoadState();
        // Every other load state yields false.
        return Boolean.valueOf(loadState == LoadState2.Loaded || loadState == LoadState2.Error);
    }
}
