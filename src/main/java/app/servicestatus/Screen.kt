/*
 * Shows a scrollable error screen and connects its view model to the host lifecycle. Screen
 * registers the view model as a lifecycle observer and separately collects its event channel. Each
 * event goes to onEvent only while the lifecycle is at least STARTED. ScreenBody draws a warning
 * image, a fixed error title and a dimmed message read from the message holder's state.
 */
package app.servicestatus

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import jp.co.ixralia.fril.R
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.theme.ListDimens
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Error screen that observes the view model's lifecycle and forwards its events to [onEvent]
 * while the lifecycle is at least started.
 *
 * @param modifier Modifier to be applied to the layout
 */
@Composable
public fun Screen(onEvent: (UiEvent) -> Unit, modifier: Modifier = Modifier, viewModel: ServiceStatusMessageViewModel = viewModel()) {
    // Both effects are keyed on the view model and owner, so a change of either disposes the old
    // registration and collection before new ones start.
    val activityScope = LocalLifecycleOwner.current
        .also { activityScope -> DisposableEffect(viewModel, activityScope) {
            activityScope.lifecycle.let { lifecycle ->
                lifecycle.addObserver(viewModel)
                // Removing the observer on dispose stops the view model getting callbacks from an
                // owner this composition has left.
                onDispose { activityScope.lifecycle.removeObserver(viewModel) }
            }
        } }
        .also { activityScope -> LaunchedEffect(viewModel, activityScope, onEvent) {
            // Events are read from the view model's event channel, and the effect restarts when the view
            // model, owner or onEvent changes.
            val events = viewModel.eventChannel.receiveAsFlow()
            launch(EmptyCoroutineContext) {
                // repeatOnLifecycle cancels collection below STARTED and restarts it on return, so
                // onEvent is not called while stopped; it returns only once the lifecycle is
                // destroyed.
                activityScope.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { events.collect { onEvent(it) } }
            }
        } }
    ScreenBody(viewModel.messageHolder, modifier)
}

@Composable
fun ScreenBody(messageHolder: MessageHolder, modifier: Modifier) {
    val verticalPadding  = 32.dp
    Column(modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(top = 1.5f.times(verticalPadding), bottom = verticalPadding),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        // A null content description marks the image as decorative for accessibility.
        Image(painterResource(R.drawable.image_warning), null)
        Spacer(Modifier.height(verticalPadding))
        Text(stringResource(R.string.unknown_error), style = MaterialTheme.typography.h5)
        Spacer(Modifier.height(verticalPadding))
        // The 0.54 alpha dims the message relative to the title.
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            val s by messageHolder.state
            // A null message renders as empty text.
            Text(s ?: "", Modifier
                .fillMaxWidth()
                .padding(horizontal = ListDimens.borderWidth),
                style = MaterialTheme.typography.body1,
            )
        }
    }
}
