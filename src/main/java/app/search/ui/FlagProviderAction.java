/*
 * Supplier that reads the current hasSelection state from the captured SearchToggleState and
 * returns it as a Boolean.
 */
package app.search.ui;

import kotlin.jvm.functions.Function0;

public final class FlagProviderAction implements Function0 {
    public final SearchToggleState $viewModel;

    public FlagProviderAction(SearchToggleState viewModel) {
        this.$viewModel = viewModel;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state is read on every call, so callers always get the present value.
        return (Boolean) this.$viewModel.hasSelection.getValue();
    }
}
