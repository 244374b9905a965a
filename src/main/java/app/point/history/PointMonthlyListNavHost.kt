/*
 * Hosts navigation between the monthly list and a per-month history screen. Both screens are
 * driven by one view model, and their navigators share the same controller.
 */
package app.point.history

import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.compose.runtime.Composable

@Composable
internal fun showPointMonthlyListNavHost(viewModel: PointHistoryViewModel, navController: NavHostController = rememberNavController(), route: String = "point_monthly_list") {

    val pointNavigators = PointNavigators(navController)
    NavHost(navController = navController, startDestination = route) {
        // The default route names this destination, so the list is the start screen unless a
        // caller passes another route.
        composable("point_monthly_list") {
            showPointHistory(
                pointHistoryNavigation = pointNavigators.pointHistoryNavigation,
                navigateUp = PointSubmitAction(viewModel),
                fetchPointHistory = viewModel::fetchPointHistory
            )
        }
        // The year and month segments are declared IntType, so both arguments arrive already
        // parsed as integers.
        composable(
            "point_history/{year}/{month}",
            arguments = listOf(
                navArgument("year") { type = NavType.IntType },
                navArgument("month") { type = NavType.IntType }
            )
        ) {
            val year = it.arguments?.getInt("year")
            val month = it.arguments?.getInt("month")
            // The header is drawn only when the entry carries an arguments bundle; otherwise the
            // destination stays empty.
            if (year != null && month != null){
                PointHistoryHeader(
                    year, month, viewModel.state, pointNavigators.pointMonthlyNavigation, PointDismissAction(viewModel)
                )
            }
        }
    }
}
