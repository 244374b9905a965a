package app.feed5;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

/**
 * Reports on each call whether the list is being scrolled.
 */
public final class CacheStatusGetter implements Function0<Boolean> {
    public final LazyListState $repository;

    public CacheStatusGetter(LazyListState brandList) {
        $repository = brandList;
    }

    @Override
    public final Boolean invoke() {
        return Boolean.valueOf($repository.isScrollInProgress());
    }
}
