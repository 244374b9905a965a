/*
 * Composables for the listing guide screen. NavigationScreen wires ListingGuideViewModel to the
 * top bar, forwards the view model's events to the caller and ties the view model to the host
 * lifecycle. Container places NavGraph on a themed Surface. NavGraph hosts the guide graph,
 * starting at ListingPrePageRoute.PrePage, next to KatabanSearchHost. TopBar draws the app bar
 * above a ClickableCard whose actions reach the same handler built in NavigationScreen.
 */
package app.button

import jp.co.ixralia.fril.R

import app.listing.route.ListingPrePageRoute
import app.guidenav.guideNavGraph
import app.kataban.KatabanSearchHost
import app.feed2.KatabanSearchViewModel
import app.theme.ColorPalette
import app.ui.TopAppBar
import app.common2.throttleFunction1
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

@Composable
fun NavigationScreen(
    navigateUp: () -> Unit,
    navigate: (ListingPrePageRoute) -> Unit,
    transitionEvents: (NavEvent) -> Unit,
    onKatabanSearch: () -> Unit,
    viewModel: ListingGuideViewModel = hiltViewModel(),
) {
    // The handler is keyed on its three inputs, so it is rebuilt only when one of them changes.
    // Otherwise each recomposition would hand TopBar a fresh CallbackTarget instance.
    val onAction = remember(viewModel, navigate, onKatabanSearch) {
        CallbackTarget(viewModel, navigate, onKatabanSearch)
    }
    // Forwards the view model's navigation events to the caller.
    LaunchedEffect(transitionEvents, viewModel) {
        // receiveAsFlow reads the events channel, so each event is delivered once. The effect
        // restarts whenever transitionEvents or viewModel changes.
        viewModel.events.receiveAsFlow().collect { transitionEvents(it) }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is removed on dispose, and also before re-adding when the owner or view model
    // changes. This keeps a stale lifecycle from sending callbacks to the view model.
    DisposableEffect(lifecycleOwner, viewModel) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }
    TopBar(navigateUp, onAction)
}

@Composable
fun NavGraph(
    transitionEvents: (NavEvent) -> Unit,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    viewModel: KatabanSearchViewModel = viewModel(),
) {
    NavHost(
        navController,
        ListingPrePageRoute.PrePage,
        modifier,
        builder = section@{
            // Kataban clicks from the graph's screens go to this composable's
            // KatabanSearchViewModel, so they all reach one shared instance.
            guideNavGraph(transitionEvents, navController, viewModel::onKatabanClick)
        }
    )
    KatabanSearchHost(null, null)
}

@Composable
fun Container(
    transitionEvents: (NavEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        color = MaterialTheme.colors.background,
        content = section@{
            NavGraph(transitionEvents = transitionEvents)
        },
        modifier = modifier
    )
}

@Composable
fun TopBar(
    navigateUp: () -> Unit,
    onAction: (ListingGuideAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(ColorPalette.toolbarBackground, RectangleShape),
        Arrangement.Top, Alignment.Start, section@{
            TopAppBar(
                title = stringResource(R.string.launcher_activity_title),
                navigateUp = navigateUp,
                modifier = modifier
            )
            // The card's actions pass through throttleFunction1 before reaching onAction.
            ClickableCard(throttleFunction1(onAction))
        }
    )
}
