/*
 * Action that, on each call, fetches the view model's current state through getState and calls
 * reset on it, then returns Unit.
 */
package app.feed2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelResetAction implements Function0<Unit> {
    public final KatabanSearchViewModel viewModel;

    public ViewModelResetAction(KatabanSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final Unit invoke() {
        viewModel.getState().reset();
        return Unit.INSTANCE;
    }
}
