/*
 * Builds its result fresh from SearchFilterStore on every call. It reads the sheet-visibility flag
 * first and touches the condition and the keyword only when that flag is true.
 */
package app.search.ui;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

/**
 * Yields the condition text and keyword as a pair while the save-condition sheet shows, otherwise null.
 */
public final class SearchQueryPairProvider implements Function0 {
    public final SearchFilterStore owner;

    public SearchQueryPairProvider(SearchFilterStore searchFilterStore) {
        this.owner = searchFilterStore;
    }

    @Override
    public final Object invoke() {
        Pair pair;
        SearchFilterStore searchFilterStore = this.owner;
        // Unboxing the flag throws NullPointerException if it holds null.
        if (searchFilterStore.saveConditionSheetVisible.getValue().booleanValue()) {
            String text = searchFilterStore.getCondition().getQuery();
            // A null query becomes an empty string, so the pair's first element is never null; the
            // keyword is taken exactly as stored.
            if (text == null) {
                text = "";
            }
            pair = TuplesKt.to(text, searchFilterStore.keyword.getValue());
        } else {
            pair = null;
        }
        return pair;
    }
}
