/*
 * Returns the current value of the view model's uiState each time it is called, so callers get a
 * fresh snapshot rather than one held by this object.
 */
package app.search2;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class StateValueGetter implements Function0 {
    public final DetailSearchViewModel viewModel;

    public StateValueGetter(DetailSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        DetailSearchViewModel detailSearchViewModel = this.viewModel;
        KProperty<Object>[] properties = DetailSearchViewModel.propertyDelegates;
        return detailSearchViewModel.getUiState().getValue();
    }
}
