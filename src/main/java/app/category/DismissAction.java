/*
 * Function0 that calls removeLastCategory on the captured CategoryViewModel with the stored code,
 * then returns Unit.
 */
package app.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction
implements Function0<Unit> {
    public final CategoryViewModel viewModel;
    public final int code;

    public DismissAction(CategoryViewModel categoryViewModel, int n) {
        this.viewModel = categoryViewModel;
        this.code = n;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.removeLastCategory(this.code);
        return Unit.INSTANCE;
    }
}
