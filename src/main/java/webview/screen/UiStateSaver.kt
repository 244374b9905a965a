/*
 * Saves a UI state as a two-item list, page URL then title, in the order UiStateRestorer reads.
 */
package webview.screen

import androidx.compose.runtime.saveable.SaverScope

class UiStateSaver() : (SaverScope, WebViewScreenUiStateImpl) -> List<String> {
    override fun invoke(scope: SaverScope, state: WebViewScreenUiStateImpl) = listOf(
        state.webPageUrl.value,
        state.title.value,
    )
}
