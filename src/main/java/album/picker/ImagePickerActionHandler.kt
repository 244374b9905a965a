/*
 * Carries out each AlbumNavigation request coming from the picker screens. Going back hands Idle
 * to onNavigate, and choosing an album stores it on the view model before routing to image
 * selection. The viewer route carries its start index, and the settings request opens this app's
 * details page through the launcher.
 */
package album.picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavController

class ImagePickerActionHandler(val onNavigate: Function1<ImagePickerViewModel.PickState, Unit>, val viewModel: ImagePickerViewModel, val navigationTarget: NavController, val launcher: ActivityResultLauncher<Intent>, val context: Context): Function1<AlbumNavigation, Unit> {
    override fun invoke(action: AlbumNavigation) {
        when (action) {
            AlbumNavigation.NavigateBack -> {
                onNavigate(ImagePickerViewModel.PickState.Idle)
            }
            is AlbumNavigation.NavigateToImageSelection -> {
                val album = action.selectedAlbum
                // Set before navigating, so the album is already in place when the image_selection
                // route is shown.
                viewModel.selectedAlbum = album
                navigationTarget.navigateSingleTop("image_selection")
            }
            is AlbumNavigation.NavigateToImageViewer -> {
                val index = action.initialIndex
                // Fills the initialIndex query argument; for example, index 3 gives
                // image_viewer?initialIndex=3.
                navigationTarget.navigateSingleTop("image_viewer?initialIndex=$index")
            }
            AlbumNavigation.OpenAppSettings -> {
                // The package URI scopes the settings page to this app rather than the general
                // settings list.
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
                launcher.launch(intent)
            }
        }
    }
}
