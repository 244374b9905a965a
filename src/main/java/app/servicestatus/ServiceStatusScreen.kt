/*
 * Renders the service status screen and wires it to its view model. The view model is registered
 * as a lifecycle observer for as long as the same view model and owner stay in place. Its event
 * channel is collected only while the owner is at least STARTED, and each event is forwarded to
 * onEvent. The retry card sends OpenStore into that same channel, so a tap reaches onEvent through
 * the collection rather than directly. ServiceStatusContent keeps no state of its own: it reads
 * the message from the holder it is given and reports taps through onAction.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleFunction1
import app.theme.ListDimens
import app.ui.ActionCard
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.servicestatus.AppUpdateScreenEvent
import jp.co.ixralia.fril.ui.servicestatus.ServiceStatusViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Composable
fun ServiceStatusScreen(
    onEvent: (AppUpdateScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ServiceStatusViewModel = viewModel(),
) {
    val owner = LocalLifecycleOwner.current

    // Keyed on viewModel and owner, so when either changes, the returned handle's dispose removes
    // the old registration before a new one is added, and no observer stays on a replaced
    // lifecycle.
    DisposableEffect(viewModel, owner) {
        owner.lifecycle.addObserver(viewModel)
        LifecycleObserverHandle(owner, viewModel)
    }

    // Including onEvent in the keys restarts collection with the new callback whenever the caller
    // passes a different lambda instance.
    LaunchedEffect(viewModel, owner, onEvent) {
        // Events from receiveAsFlow are each delivered once, so a restarted collection does not
        // replay events that were already received.
        val events = viewModel.eventChannel.receiveAsFlow()

        // Events are only delivered while the owner is at least STARTED
        launch(EmptyCoroutineContext) {
            // Collection is cancelled when the owner drops below STARTED and restarts when it
            // returns, while events sent in between wait in the channel under its buffer policy.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    onEvent(it)
                }
            }
        }
    }

    ServiceStatusContent(
        viewModel.messageState,
        onAction = throttleFunction1 { action ->
            when (action) {
                ServiceStatusAction.RetryAction -> {
                    // trySend does not suspend, so the click handler never blocks, and its result
                    // is not checked.
                    viewModel.eventChannel.trySend(AppUpdateScreenEvent.OpenStore)
                }
            }
        },
        modifier = modifier
    )
}

@Composable
fun ServiceStatusContent(
    messageState: StateHolder,
    onAction: (ServiceStatusAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer column fills the width, and the card below the scrolling body stays at the bottom.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the scrollable column a bounded height, so a long message scrolls
        // inside it instead of pushing the card off screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(110.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_gotowebsite),
                contentDescription = null,
                modifier = Modifier.height(80.dp)
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = stringResource(id = R.string.service_status_header),
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // High-emphasis alpha for the message text
            CompositionLocalProvider(LocalContentAlpha provides 0.87f) {
                // A null message renders as empty text.
                Text(
                    text = messageState.state.value ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = ListDimens.borderWidth),
                    style = MaterialTheme.typography.body2,
                )
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // A tap emits RetryAction, which the screen turns into an OpenStore event.
        ActionCard(
            onClick = { onAction(ServiceStatusAction.RetryAction) },
            modifier = Modifier
                .padding(horizontal = ListDimens.borderWidth)
                .fillMaxWidth()
        ) {
            Text(stringResource(R.string.open_in_browser))
        }
    }
}
