/*
 * Suspends until the pager jumps to index, with no animation.
 */
package app.valdazo.ui

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(tabState: PagerState, index: Int) {
    tabState.scrollToPage(index)
}
