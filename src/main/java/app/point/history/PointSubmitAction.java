/*
 * Writes Unit to the view model's events holder each time it is invoked, which signals whatever
 * observes that holder; it reads nothing.
 */
package app.point.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointSubmitAction implements Function0<Unit> {
    public final PointHistoryViewModel viewModel;

    public PointSubmitAction(PointHistoryViewModel pointHistoryViewModel) {
        this.viewModel = pointHistoryViewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.getEvents().setValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
