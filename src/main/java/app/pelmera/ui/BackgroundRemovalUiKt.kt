/*
 * Renders the background removal dialog and connects it to BackgroundRemovalViewModel.
 * removalScreen starts the image load, collects uiState inside a BasicDialog and passes bitmap,
 * status and isLoading to removalContent, which draws the image, spinner, warning and status
 * buttons. Button clicks become StateEvent values sent back to viewModel.onEvent. Separately,
 * error events reach ErrorDialogCollector, and every editorState emission forwards StateEvent.Load
 * to the caller's onEvent, both only while the lifecycle is at least STARTED.
 */
package app.pelmera.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.ui.ActionCard
import app.ui.ActionCardBordered
import app.ui.Alert
import app.ui.BasicDialog
import app.ui.NoticeStyle
import app.ui.PaddedBox
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * SUCCEEDED shows Continue and Start over, UNKNOWN_MODULE shows the download button and Retry,
 * FAILED and UNAVAILABLE show only Retry, and any other status emits nothing.
 */
@Composable
private fun statusContent(
  status: ProcessingStatus,
  enabled: Boolean,
  onContinue: () -> Unit,
  onRetry: () -> Unit,
  onCancel: () -> Unit,
  modifier: Modifier = Modifier
) {
  if (status == ProcessingStatus.SUCCEEDED) {
    ActionCard(onContinue, Modifier.fillMaxWidth()) {
      Text(stringResource(R.string.background_removal_continue))
    }
  }

  if (status == ProcessingStatus.UNKNOWN_MODULE) {
    // The module download button is disabled and shows progress while work is running
    ActionCardBordered(onCancel, Modifier.fillMaxWidth(), !enabled, enabled) {
      Text(stringResource(R.string.background_removal_download_module))
    }
  }

  if (status == ProcessingStatus.SUCCEEDED || status == ProcessingStatus.FAILED || status == ProcessingStatus.UNAVAILABLE || status == ProcessingStatus.UNKNOWN_MODULE) {
    ActionCardBordered(onRetry, Modifier.fillMaxWidth()) {
      Text(
        stringResource(
          if (status == ProcessingStatus.SUCCEEDED) R.string.background_removal_start_over
          else R.string.background_removal_retry
        )
      )
    }
  }
}

/**
 * Maps each error status to the resource id for the warning Alert; removalContent calls it only
 * after checking for FAILED, UNAVAILABLE or UNKNOWN_MODULE, so it never reaches the throwing
 * branch from there.
 */
private fun retryLabel(status: ProcessingStatus): Int = when (status) {
    ProcessingStatus.FAILED -> 2131951687
    ProcessingStatus.UNAVAILABLE -> 2131951688
    ProcessingStatus.UNKNOWN_MODULE -> 2131951689
    else -> throw IllegalStateException("This state does not have an error message.")
}

/**
 * Holds no state of its own: everything comes from the arguments, and enabled controls the
 * progress spinner and the download button.
 */
@Composable
internal fun removalContent(
  bitmap: ImageBitmap?,
  status: ProcessingStatus,
  enabled: Boolean,
  onEvent: (StateEvent) -> Unit,
  modifier: Modifier = Modifier
) {

  PaddedBox(
    modifier = modifier.padding(16.dp),
    alignment = Alignment.TopCenter
  ) {
    Column(
      modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The bold headline appears only once processing has succeeded.
      if (status == ProcessingStatus.SUCCEEDED) {
        Text(
          text = stringResource(2131953323),
          style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight(900))
        )
      }
      // Image and spinner share one centered Box, so while enabled is true the spinner is drawn on
      // top of the image; with a null bitmap only the spinner, or nothing, shows.
      Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
      ) {
        if (bitmap != null) {
          Image(
            bitmap = bitmap,
            contentDescription = "",
            modifier = Modifier.aspectRatio(1.0f),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            alpha = 1.0f
          )
        }
        if (enabled) {
          CircularProgressIndicator()
        }
      }
      if (status == ProcessingStatus.FAILED || status == ProcessingStatus.UNAVAILABLE || status == ProcessingStatus.UNKNOWN_MODULE) {
        Alert(NoticeStyle.Warning, stringResource(retryLabel(status)))
      }
      // The remembered lambdas keep the same identity across recompositions until onEvent changes;
      // Continue sends Dismiss, Retry sends Retry and the download button sends Cancel.
      if (status != ProcessingStatus.NONE) {
        val onContinue = remember(onEvent) { { onEvent.invoke(StateEvent.Dismiss) } }
        val onRetry = remember(onEvent) { { onEvent.invoke(StateEvent.Retry) } }
        val onCancel = remember(onEvent) { { onEvent.invoke(StateEvent.Cancel) } }
        statusContent(status, enabled, onContinue, onRetry, onCancel)
      }
    }
  }
}

@Composable
internal fun removalScreen(
  selectedFilePath: String,
  onEvent: (StateEvent) -> Unit,
  modifier: Modifier = Modifier,
  viewModel: BackgroundRemovalViewModel = viewModel()
) {
  val lifecycleOwner = LocalLifecycleOwner.current
  val context = LocalContext.current

  // Shows error dialogs sent by the view model while the screen is at least started
  LaunchedEffect(viewModel, lifecycleOwner, context) {
    // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and restarts it
    // on return, so no dialog is shown while the screen is stopped.
    val errorEvents = viewModel.errorEventChannel.receiveAsFlow()
    val minActiveState = Lifecycle.State.STARTED
    launch(EmptyCoroutineContext) {
      lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
        errorEvents.collect(ErrorDialogCollector(context))
      }
    }
  }

  // Every value editorState emits, including values collected again after each restart at STARTED,
  // sends StateEvent.Load to the caller; a new onEvent restarts this effect.
  LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
      viewModel.editorState.collect { onEvent.invoke(StateEvent.Load) }
    }
  }

  // Runs again only when the view model or selectedFilePath changes, not on every recomposition.
  LaunchedEffect(viewModel, selectedFilePath) {
    viewModel.loadImage(selectedFilePath)
  }

  // Events from removalContent go to the view model, not to the caller's onEvent; remembering per
  // viewModel keeps this lambda stable so the callbacks remembered downstream are not rebuilt.
  val handleEvent = remember(viewModel) { { event: StateEvent -> viewModel.onEvent(event) } }

  BasicDialog(
    onDismissRequest = viewModel::dismissBackgroundRemovalDialog,
    isLarge = false
  ) {
    // Reading state inside the dialog content means uiState changes recompose only that content;
    // isLoading drives removalContent's enabled flag.
    val state by viewModel.uiState.collectAsState()
    removalContent(state.bitmap, state.status, state.isLoading, handleEvent, modifier)
  }
}
