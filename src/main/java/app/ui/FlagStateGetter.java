/*
 * Reads the node's visible state each time it is invoked, so callers get the current value rather
 * than one captured earlier.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FlagStateGetter implements Function0 {
    public final CheckmarkNode viewModel;

    public FlagStateGetter(CheckmarkNode viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.getVisibleState().getValue();
    }
}
