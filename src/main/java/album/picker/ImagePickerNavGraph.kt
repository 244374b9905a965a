package album.picker

import Mf.ViewerEnterTransitionSpec
import Tc.SettingsClickAction
import Y2.X_2
import Y2.a0_2
import Yg.EnterTransitionSpec
import Yg.ExitTransitionSpec
import Yg.PopEnterTransitionSpec
import app.ui.ImageViewerNavigationAction
import album.picker.NavigateUpAction
import f.k_2

/**
 * Registers the three picker screens: album list, image selection, and image viewer.
 */
class ImagePickerNavGraph(val viewModel: ImagePickerViewModel, val navigationTarget: a0_2, val onNavigate: Function1<AlbumNavigation, Unit>, val launcher: k_2): Function1<X_2, Unit> {
    override fun invoke(navGraphBuilder: X_2) {
        // Album list callbacks route through onNavigate, so every navigation choice goes through
        // one handler.
        val navigateToImageSelection = AlbumSelectionHandler(onNavigate)
        val onSettingsClick = SettingsClickAction(1, onNavigate)
        val onSelectAccessImageClick = SelectAccessImageClickHandler(launcher, viewModel)
        val navigateUp = NavigateUpAction(1, onNavigate)
        Z2.u_2.a(
            navGraphBuilder, "album_list", null,
            EnterTransitionSpec(1), ExitTransitionSpec(1), PopEnterTransitionSpec(1), AlbumListPopExitTransition(),
            O0.a_2(1311008228, true, AlbumListContent(viewModel, navigateUp, navigateToImageSelection, onSettingsClick, onSelectAccessImageClick)),
            134
        )
        // Back from the selection screen pops the nav stack directly instead of going through
        // onNavigate.
        val navigateUpFromSelection: () -> Unit = navigationTarget::navigateUp
        val navigateToImageViewer = ImageViewerNavigationAction(1, onNavigate)
        Z2.u_2.a(
            navGraphBuilder, "image_selection", null,
            ImageSelectionEnterTransition(), ImageSelectionExitTransition(), ImageSelectionPopEnterTransition(), ImageSelectionPopExitTransition(),
            O0.a_2(-1278203374, true, ImageSelectionContent(viewModel, navigateUpFromSelection, navigateToImageViewer)),
            134
        )
        val navigateUpFromViewer: () -> Unit = navigationTarget::navigateUp
        // initialIndex is declared with a default, so the viewer route works without the query
        // parameter.
        val arguments = listOf(G0.o0_2.b("initialIndex", NavArgumentInitializer()))
        // The route pattern must match the string built in ImagePickerActionHandler, or navigation
        // to the viewer fails.
        Z2.u_2.a(
            navGraphBuilder, "image_viewer?initialIndex={initialIndex}", arguments,
            ViewerEnterTransitionSpec(1), ImageViewerRouteBuilder(), ImageViewerRouteBuilder2(), ImageViewerRouteBuilder3(),
            O0.a_2(2036585919, true, ImageViewerContent(viewModel, navigateUpFromViewer)),
            132
        )
    }
}
