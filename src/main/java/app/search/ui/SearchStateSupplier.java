/*
 * On each call, returns the current state of the view model's store, so results follow updates
 * made after construction.
 */
package app.search.ui;

import jp.co.ixralia.fril.ui.search.SearchViewModel;
import kotlin.jvm.functions.Function0;

public final class SearchStateSupplier implements Function0 {
    public final SearchViewModel activity;

    public SearchStateSupplier(SearchViewModel activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SearchViewModel vm = activity;
        return vm.store.getState();
    }
}
