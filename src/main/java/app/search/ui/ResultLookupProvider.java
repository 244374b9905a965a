/*
 * Supplier that takes a snapshot of the view model's uiState and returns the groups of its
 * content.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;

public final class ResultLookupProvider implements Function0 {
    public final jp.co.ixralia.fril.ui.search.SearchViewModel2 $viewModel;

    public ResultLookupProvider(jp.co.ixralia.fril.ui.search.SearchViewModel2 searchViewModel2) {
        this.$viewModel = searchViewModel2;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // snapshot() runs on each invocation, so the groups returned are those current at call
        // time.
        Object groups = this.$viewModel.uiState.snapshot().content.groups;
        return groups;
    }
}
