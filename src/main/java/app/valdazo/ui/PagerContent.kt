/*
 * Renders the page at a given index by taking that index's ValdaZoUiState and ListStateHolder from
 * two parallel lists, so both lists must hold more than page entries. A remembered PageLoader runs
 * as a LaunchedEffect, and PageTabContent receives the holder's list state and the initial-loading
 * flag.
 */
package app.valdazo.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.feed.ListStateHolder
import kotlinx.coroutines.CoroutineScope

/** ページごとに読み込みを起動し、読み込み状態の切り替えをフェードで表示する。 */
class PagerContent(
    val pageStates  : List<ValdaZoUiState>,
    val pageDataList: List<ListStateHolder>,
    val scope       : CoroutineScope,
    val onUiEvent   : (RefreshEvent) -> Unit,
    val pageConfigs : List<SuperKangenConfiguredUiState>,
    val onListEvent : (ListEvent) -> Unit,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        val pageState = pageStates[page]
        val pageData = pageDataList[page]
        val pageFilter = pageData.listState
        val loadEffect = remember(scope, pageState, pageData) { PageLoader(scope, pageState, pageData) }
        // With Unit as its key, the effect does not restart when loadEffect is rebuilt for a new
        // state or holder. It runs again only when the page re-enters composition.
        LaunchedEffect(Unit, loadEffect)
        val isLoading = pageState.isInitialLoading
        val animationSpec = tween<Float>(400)
        Crossfade(isLoading, animationSpec = animationSpec, label = "") {
            PageTabContent(page, pageState, pageConfigs, onUiEvent, onListEvent, pageFilter)(it)
        }
    }
}
