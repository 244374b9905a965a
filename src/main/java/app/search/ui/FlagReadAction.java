/*
 * Supplier that returns the current value of the loadingMore state held by the captured
 * SearchFilterStore.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;

public final class FlagReadAction implements Function0 {
    public final SearchFilterStore $viewModel;

    public FlagReadAction(SearchFilterStore viewModel) {
        this.$viewModel = viewModel;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read fresh on each invocation; nothing is cached.
        return this.$viewModel.loadingMore.getValue();
    }
}
