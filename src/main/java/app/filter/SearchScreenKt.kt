/*
 * Builds the search screen from a SearchConditionViewModel and cross-fades between loading, error
 * and loaded content according to three load states. It also provides a full-size overlay that
 * hosts SearchPanelContent.
 */
package app.filter

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.ColorPalette
import androidx.compose.foundation.layout.Box

val ItemSpacing = 8.0f
val BorderWidth = 2.0f

/**
 * The corner radius reuses BorderWidth, so ItemShape has 2dp rounded corners.
 */
val ItemShape = RoundedCornerShape(BorderWidth.dp)

@Composable
fun showSearchScreen(
    modifier: Modifier = Modifier,
    viewModel: SearchConditionViewModel = viewModel(),
) {
    // One handler per view model instance, so child composables receive a stable callback.
    val onAction = remember(viewModel) { SearchActionHandler(viewModel) }
    val searchFeature = viewModel.searchFeatureState
    val userRefresh = viewModel.userRefreshState
    val favoriteBrands = viewModel.favoriteBrandsState
    // Fetched requires all three states to be SUCCESS or REFRESHING; otherwise any FAILURE gives
    // Error, and everything else gives Fetching. For example, SUCCESS, FAILURE, SUCCESS gives
    // Error, and all three SUCCESS gives Fetched.
    val fetchState = when {
        searchFeature.value in listOf(LoadState2.SUCCESS, LoadState2.REFRESHING) &&
        userRefresh.value in listOf(LoadState2.SUCCESS, LoadState2.REFRESHING) &&
        favoriteBrands.value in listOf(LoadState2.SUCCESS, LoadState2.REFRESHING) -> FetchState.Fetched
        searchFeature.value == LoadState2.FAILURE ||
        userRefresh.value == LoadState2.FAILURE ||
        favoriteBrands.value == LoadState2.FAILURE -> FetchState.Error
        else -> FetchState.Fetching
    }
    // The content lambda receives the animating state, so during the 400 ms fade both the old and
    // new FetchStateContent are drawn.
    Crossfade(
        targetState = fetchState,
        modifier = modifier,
        animationSpec = tween(400),
        content = { FetchStateContent(it, viewModel, onAction) }
    )
}

@Composable
fun showSearchOverlay(state: SearchState, onEvent: (FilterEvent) -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ColorPalette.panelBackground, RectangleShape),
        contentAlignment = Alignment.TopCenter,
    ) {
        SearchPanelContent(onEvent, state)()
    }
}
