/*
 * Clears the point history error flag: invoking it sets the isError value in the view model's
 * state to false and changes nothing else.
 */
package app.point.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointDismissAction implements Function0<Unit> {
    public final PointHistoryViewModel viewModel;

    public PointDismissAction(PointHistoryViewModel pointHistoryViewModel) {
        this.viewModel = pointHistoryViewModel;
    }

    @Override
    public final Unit invoke() {
        this.viewModel.getState().isError().setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
