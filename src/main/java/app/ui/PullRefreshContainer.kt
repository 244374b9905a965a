/*
 * Wraps content in a Box that responds to pull-down gestures through Material's pullRefresh and
 * draws the refresh indicator at the top centre. The caller owns refreshing. The state calls
 * onRefresh when a pull is released past its threshold, and the caller sets refreshing back to
 * false when the work ends. PullRefreshContainer is the public entry point and only forwards its
 * arguments to pullRefreshBox.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun pullRefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The state is remembered across recompositions. Passing enabled = false makes pullRefresh
    // ignore the gestures.
    val state = rememberPullRefreshState(refreshing, onRefresh)

    Box(modifier = modifier.pullRefresh(state, enabled)) {
        content()
        // Drawn after content so it sits on top. scale = false keeps it from scaling as it scrolls
        // in and out of view.
        PullRefreshIndicator(
            refreshing = refreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.colors.primary,
            scale = false
        )
    }
}

/** A screen's content under pull-to-refresh. */
@Composable
fun PullRefreshContainer(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) = pullRefreshBox(refreshing, onRefresh, modifier, enabled, content)
