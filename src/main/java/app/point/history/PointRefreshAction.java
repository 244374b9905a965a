package app.point.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavigationController;

/**
 * Tells the navigation controller to refresh.
 */
public final class PointRefreshAction implements Function0 {
    public final NavigationController navigator;

    public PointRefreshAction(NavigationController navigationController) {
        this.navigator = navigationController;
    }

    @Override
    public final Object invoke() {
        this.navigator.refresh();
        return Unit.INSTANCE;
    }
}
