/*
 * Builds the listing confirmation screen. DialogHost ties a ListingConfirmationViewModel to the
 * lifecycle, transition events, one-off events and the back button. It then hands the view model
 * to DialogContentLambda, which draws DialogText and any error dialog. DialogText places a top bar
 * above a lazy list that salesFormItems fills from the form state and the alert holder.
 */
package app.exhibit

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.designsystem.AppTopBar

@Composable
fun DialogText(
    state: SalesFormState,
    holder: AlertStateHolder,
    onEvent: (ScreenAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
    ) {
        // The title comes from the current mode's string resource; zIndex draws the bar above the
        // list where they overlap.
        AppTopBar(
            stringResource(state.mode.titleRes),
            { onEvent(ScreenAction.BackClick) },
            Modifier.zIndex(1f)
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            salesFormItems(state, holder, onEvent)
        }
    }
}

@Composable
fun DialogHost(
    onTransitionEvent: (Any) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ListingConfirmationViewModel = viewModel()
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The view model follows the screen's lifecycle while it is shown.
    DisposableEffect(viewModel, lifecycle) {
        lifecycle.addObserver(viewModel)
        // Returning ObserverDisposable removes the observer when the effect leaves or its keys
        // change, so an old lifecycle never keeps the view model registered.
        ObserverDisposable(lifecycle, viewModel)
    }
    // Collection restarts when the callback changes, so transition events always reach the current
    // onTransitionEvent.
    LaunchedEffect(viewModel, onTransitionEvent) {
        viewModel.transitionEvents.collect { onTransitionEvent(it) }
    }
    val context = LocalContext.current
    // This effect is keyed only on the view model, so a new context does not restart event
    // observation.
    LaunchedEffect(viewModel) {
        viewModel.observeEvents(context)
    }
    // Catches the system back press while this screen is composed and leaves the outcome to the
    // view model.
    BackHandler {
        viewModel.onBackPressed()
    }
    Surface(
        modifier = modifier,
        color = MaterialTheme.colors.background
    ) {
        DialogContentLambda(viewModel, viewModel::onAction)()
    }
}
