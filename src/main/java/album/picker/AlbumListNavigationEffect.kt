/*
 * Reports each requested permission's grant status to the view model. Unless the result is
 * AllGranted, it pops navigation back to the album_list route.
 */
package album.picker

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionStatus
import app.permission.PermissionGrantResult

@OptIn(ExperimentalPermissionsApi::class)
internal fun AlbumListNavigationEffect(
    viewModel: ImagePickerViewModel,
    multiplePermissionsState: MultiplePermissionsState,
    navController: NavHostController
) {
    // Keys are the permission strings. Any status other than Granted maps to false.
    val hasPermission = multiplePermissionsState.permissions.associate {
        it.permission to (it.status == PermissionStatus.Granted)
    }
    val result = viewModel.onPermissionResult(hasPermission)

    if (result == PermissionGrantResult.AllGranted) return

    navController.navigateUpIfNeeded("album_list")
}

// Pops the back stack down to the given route unless it is already the current destination.
private fun NavController.navigateUpIfNeeded(route: String) {
    // With no current destination or no route on it, there is nothing to compare, so nothing is
    // popped.
    val currentDestination = currentDestination ?: return
    val destinationRoute = currentDestination.route ?: return

    // If album_list is already the current destination, the back stack is left alone.
    if (destinationRoute != route) {
        popBackStack(route, inclusive = false)
    }
}
