/*
 * Navigates the history NavHostController to one month's point history when called with a year and
 * a month.
 */
package app.point.history;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PointHistoryNavigator implements Function2<Integer, Integer, Unit> {
    public final NavHostController navigator;

    public PointHistoryNavigator(NavHostController navigationController) {
        this.navigator = navigationController;
    }

    /**
     * Both values are concatenated as text, so a null Integer appears as null in the route.
     */
    @Override
    public final Unit invoke(Integer year, Integer month) {
        // Builds the route "point_history/{year}/{month}", for example point_history/2023/4.
        this.navigator.navigate("point_history/" + year + "/" + month);
        return Unit.INSTANCE;
    }
}
