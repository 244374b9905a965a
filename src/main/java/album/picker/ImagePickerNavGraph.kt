/*
 * Builds the picker navigation graph, wiring each route's screen to the shared view model and
 * sending user actions to onNavigate. Album clicks go through AlbumSelectionHandler, and image
 * clicks become NavigateToImageViewer with the value the content reports. The viewer reads its
 * start index from its back stack entry. The permission launcher is used only from the album list.
 */
package album.picker

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * Registers the three picker screens: album list, image selection, and image viewer. A screen
 * that opens slides in towards the left, pushing the one below out, and back on return.
 */
class ImagePickerNavGraph(
    val viewModel: ImagePickerViewModel,
    val navigationTarget: NavHostController,
    val onNavigate: Function1<AlbumNavigation, Unit>,
    val launcher: ActivityResultLauncher<Array<String>>,
) : Function1<NavGraphBuilder, Unit> {
    /**
     * Used as the enter transition by all three routes and as the exit transition by the first
     * two; pop transitions come from separate builders.
     */
    private val enter: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        { slideIntoContainer(SlideDirection.Left) }
    private val exit: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        { slideOutOfContainer(SlideDirection.Left) }

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Created once per graph build and reused as the click callback on every recomposition of
        // the album list.
        val navigateToImageSelection = AlbumSelectionHandler(onNavigate)
        navGraphBuilder.composable("album_list", emptyList(), emptyList(), enter, exit, EnterTransitionLambda(), ExitTransitionLambda()) {
            // Delegated state read, so the album list recomposes whenever albumsState emits a new
            // map.
            val albums by viewModel.albumsState.collectAsState()
            // Only the map's keys are listed as albums; the loading and permission values are read
            // from the view model at composition time.
            ImagePickerSheet(
                selectedCount = viewModel.getSelectedCount(),
                maxCount = viewModel.maxCount,
                isPhotoLoading = viewModel.isLoading.value,
                items = albums.keys.toList(),
                permissionState = viewModel.permissionState.value,
                onClose = { onNavigate(AlbumNavigation.NavigateBack) },
                onItemClick = navigateToImageSelection,
                onOpenSettings = { onNavigate(AlbumNavigation.OpenAppSettings) },
                // Asks again, so that access limited to some images can be widened.
                onRequestPermission = { launcher.launch(viewModel.permissionHelper.permissions()) },
            )
        }
        // Pops one level off navigationTarget's back stack, returning from selection to the album
        // list.
        val navigateUpFromSelection: () -> Unit = { navigationTarget.navigateUp() }
        navGraphBuilder.composable("image_selection", emptyList(), emptyList(), enter, exit, EnterTransitionLambda(), ExitTransitionLambda()) {
            ImagePickerContent(
                viewModel = viewModel,
                navigator = navigateUpFromSelection,
                onAction = { onNavigate(AlbumNavigation.NavigateToImageViewer(it)) },
            )
        }
        // A separate lambda with the same navigateUp behaviour, passed to the viewer screen.
        val navigateUpFromViewer: () -> Unit = { navigationTarget.navigateUp() }
        // initialIndex is an Int defaulting to 0, so a viewer route opened without the query
        // starts at the first image.
        val arguments = listOf(navArgument("initialIndex", NavArgumentInitializer()))
        // The viewer has its own builders for exit, pop enter and pop exit, sliding left, then
        // right, then right; only its enter is shared with the other routes.
        navGraphBuilder.composable(
            "image_viewer?initialIndex={initialIndex}", arguments, emptyList(),
            enter, ImageViewerRouteBuilder(), ImageViewerRouteBuilder2(), ImageViewerRouteBuilder3(),
        ) { entry ->
            PagerComposable(viewModel, navigateUpFromViewer, entry)
        }
    }
}
