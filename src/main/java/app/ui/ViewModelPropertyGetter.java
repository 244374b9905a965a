/*
 * Returns the node's orientation field, read anew on each invoke rather than captured when the
 * getter is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ViewModelPropertyGetter implements Function0 {
    public final ScrollIndicatorNode viewModel;

    public ViewModelPropertyGetter(ScrollIndicatorNode viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.orientation;
    }
}
