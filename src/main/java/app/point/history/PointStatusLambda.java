/*
 * Restart body for showPointMonthlyListNavHost. It keeps the history view model, the
 * NavHostController stored as state, a title string and the changed mask, and replays the call
 * with each composer it receives.
 */
package app.point.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PointStatusLambda implements Function2 {
    public final NavHostController state;
    public final String title;
    public final PointHistoryViewModel viewModel;
    public final int changedBits;

    public PointStatusLambda(PointHistoryViewModel pointHistoryViewModel, NavHostController navigationController, String str, int i) {
        this.viewModel = pointHistoryViewModel;
        this.state = navigationController;
        this.title = str;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The composer comes from the first argument; the mask has its low bit set before
        // updateChangedFlags, so 0 becomes 1.
        PointMonthlyListNavHostKt.showPointMonthlyListNavHost(this.viewModel, this.state, this.title, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
