/*
 * Each invocation calls removeLastCategory on the captured CategoryViewModel, passing the int
 * given at construction, then returns Unit.
 */
package app.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryAction
implements Function0<Unit> {
    public final CategoryViewModel viewModel;
    public final int code;

    public RetryAction(CategoryViewModel categoryViewModel, int n) {
        this.viewModel = categoryViewModel;
        this.code = n;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.removeLastCategory(this.code);
        return Unit.INSTANCE;
    }
}
