package app.ui

import androidx.compose.animation.Crossfade
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAccessibilityManager
import kotlinx.coroutines.delay

/**
 * Shows the snackbars in [state] one at a time, fading the leaving one out as the next fades in;
 * a null state leaves only the leaving one.
 */
@Composable
fun SnackbarStack(
    state: SheetController?,
    modifier: Modifier = Modifier,
    content: @Composable (SheetController) -> Unit,
) {
    Crossfade(targetState = state, modifier = modifier, label = "SnackbarStack") { data ->
        if (data != null) content(data)
    }
}

/**
 * Shows [hostState]'s current snackbar and dismisses it when its time is up.
 */
@Composable
fun SnackbarHost(
    hostState: SnackbarHelper,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SheetController) -> Unit = SnackbarDefaults.snackbarDefaultContent,
) {
    val snackbarData = hostState.currentSnackbar
    val accessibilityManager = LocalAccessibilityManager.current
    // The effect is keyed on snackbarData, so a new snackbar cancels the pending dismissal of the
    // previous one.
    LaunchedEffect(snackbarData) {
        if (snackbarData != null) {
            // Indefinite never times out in practice; Long waits 10000 ms and Short 4000 ms.
            val timeout = when (snackbarData.state) {
                SnackbarDuration.Indefinite -> Long.MAX_VALUE
                SnackbarDuration.Long -> 10000L
                SnackbarDuration.Short -> 4000L
            }
            // The accessibility manager may extend the timeout, for example for users who need
            // more time; without one the base value is used.
            val actualTimeout = accessibilityManager?.calculateRecommendedTimeoutMillis(
                timeout,
                containsIcons = true,
                containsText = true,
                containsControls = snackbarData.errorFlow != null,
            ) ?: timeout
            delay(actualTimeout)
            snackbarData.dismiss()
        }
    }
    SnackbarStack(state = snackbarData, modifier = modifier, content = snackbar)
}
