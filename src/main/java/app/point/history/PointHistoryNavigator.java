package app.point.history;

import format.StringFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.NavController;
import navigation.NavigationController;

/**
 * Navigates to a month's history page from the year and month it receives.
 */
public final class PointHistoryNavigator implements Function2 {
    public final NavigationController navigator;

    public PointHistoryNavigator(NavigationController navigationController) {
        this.navigator = navigationController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds the route from "point_history/", a "/" and the two values, for example year 2023
        // and month 4; the trailing 6 is the default-argument mask for the call.
        NavController.navigate(this.navigator, StringFormatter.format((Integer) obj, "point_history/", "/", (Integer) obj2), null, 6);
        return Unit.INSTANCE;
    }
}
