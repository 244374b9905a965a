/*
 * Creates both point-screen navigators from one shared navigation controller.
 */
package app.point.history

import androidx.navigation.NavHostController

class PointNavigators(navController: NavHostController) {
    val pointHistoryNavigation = PointHistoryNavigator(navController)
    val pointMonthlyNavigation = PointRefreshAction(navController)
}
