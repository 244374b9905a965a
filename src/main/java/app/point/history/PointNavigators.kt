package app.point.history

import androidx.navigation.NavHostController

/**
 * Builds both navigation helpers around one controller.
 */
class PointNavigators(navController: NavHostController) {
    val pointHistoryNavigation = PointHistoryNavigation(navController)
    val pointMonthlyNavigation = PointMonthlyNavigation(navController)
}
