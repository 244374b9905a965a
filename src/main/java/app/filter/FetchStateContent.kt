/*
 * Picks what to show from the FetchState: the search overlay from the view model's uiState once
 * fetched, a full-width bar on a loading background while fetching, or an error view. The overlay
 * and the error view's retry both get onAction wrapped by throttleFunction1.
 */
package app.filter

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common2.throttleFunction1
import app.feed6.ErrorContent
import app.listing2.StateResetRunner
import app.ui.FullWidthBarWithModifier
import app.theme.ColorPalette

@Composable
internal fun FetchStateContent(
    fetchState: FetchState,
    viewModel: SearchConditionViewModel,
    onAction: (FilterEvent) -> Unit
) {
    when (fetchState) {
        FetchState.Fetched -> showSearchOverlay(
            viewModel.uiState,
            throttleFunction1(onAction),
            Modifier
        )
        FetchState.Fetching -> FullWidthBarWithModifier(
            modifier = Modifier.background(ColorPalette.LoadingBackground)
        )
        FetchState.Error -> ErrorContent(onRetry = StateResetRunner(1, throttleFunction1(onAction)))
    }
}
