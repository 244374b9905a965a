/*
 * Hosts the album picker screen: one ImagePickerViewModel is shared by two activity-result
 * launchers, the permission state, a NavHost and two effect coroutines. Results from a generic
 * activity launch go to PermissionCheckHandler, and results from a multiple-permission request go
 * to PermissionResultHandler. The permission launcher is handed to the nav graph. The activity
 * launcher goes to ImagePickerActionHandler, which also receives the AlbumNavigation events that
 * graph destinations emit. ThemedContainer puts ScreenContentWrapper on a surface with the theme
 * background.
 */
package album.picker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Box
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import app.ui.SnackbarHost

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun AlbumList(
    onCollect: (ImagePickerViewModel.PickState) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ImagePickerViewModel = viewModel(),
    navController: NavHostController = rememberNavController(),
) {
    val context = LocalContext.current

    // Keyed on viewModel and context, so recomposition reuses the same handler until either one
    // changes.
    val onPermissionCheck = remember(viewModel, context) {
        PermissionCheckHandler(viewModel, context)
    }
    // Any activity started through this launcher reports back to onPermissionCheck; the launcher
    // goes to ImagePickerActionHandler, not to the nav graph.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = onPermissionCheck
    )

    val onPermissionResult = remember(viewModel) {
        PermissionResultHandler(viewModel)
    }
    // The result, a map from each permission to its granted flag, goes to onPermissionResult; this
    // launcher is the one the nav graph receives.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = onPermissionResult
    )

    // Converted to a List because rememberMultiplePermissionsState takes a list of permission
    // strings.
    val permissions = viewModel.permissionHelper.permissions().toList()
    val permissionsState = rememberMultiplePermissionsState(permissions)

    // Compose cancels and relaunches this coroutine whenever any key changes, such as a new
    // permissions state.
    LaunchedEffect(viewModel, navController, permissionsState) {
        AlbumListNavigationEffect(
            viewModel = viewModel,
            multiplePermissionsState = permissionsState,
            navController = navController
        )
    }

    // Rebuilt only when navController, viewModel or onCollect changes; onCollect becomes its
    // onNavigate.
    val actionHandler = remember(navController, viewModel, onCollect) {
        ImagePickerActionHandler(
            onNavigate = onCollect,
            viewModel = viewModel,
            navigationTarget = navController,
            launcher = launcher,
            context = context
        )
    }
    // Exposes the handler only through its AlbumNavigation callback type, so destinations can do
    // nothing but send events.
    val eventCallback: (AlbumNavigation) -> Unit = actionHandler

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so collection restarts against whichever owner is current.
    LaunchedEffect(viewModel, onCollect, lifecycleOwner) {
        CollectStateEffect(
            viewModel = viewModel,
            lifecycleOwner = lifecycleOwner,
            onCollect = onCollect
        )
    }

    Box(modifier = modifier.fillMaxSize()) {
        // The start route must match a destination registered by ImagePickerNavGraph or NavHost fails
        // at startup.
        NavHost(navController = navController, startDestination = "album_list") {
            // Builds the graph object, then calls it with the NavHost's builder as receiver to
            // register its destinations.
            ImagePickerNavGraph(
                viewModel = viewModel,
                navigationTarget = navController,
                onNavigate = eventCallback,
                launcher = permissionLauncher
            ).invoke(this)
        }

        // Declared after NavHost, so the Box draws it on top, anchored at bottom centre.
        SnackbarHost(
            hostState = viewModel.snackbarState,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * Paints the theme background and forwards onEvent to ScreenContentWrapper as onCollect.
 */
@Composable
internal fun ThemedContainer(
    modifier: Modifier = Modifier,
    onEvent: (ImagePickerViewModel.PickState) -> Unit
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colorScheme.background
    ) {
        ScreenContentWrapper(onCollect = onEvent)
    }
}
