package app.point.history;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Takes the navigation controller up one screen, from a month's history back to the month list.
 */
public final class PointRefreshAction implements Function0<Unit> {
    public final NavHostController navigator;

    public PointRefreshAction(NavHostController navigationController) {
        this.navigator = navigationController;
    }

    @Override
    public final Unit invoke() {
        this.navigator.navigateUp();
        return Unit.INSTANCE;
    }
}
