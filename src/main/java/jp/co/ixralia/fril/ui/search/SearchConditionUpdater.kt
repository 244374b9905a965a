/*
 * Applies new search text to the UI state. A text with a different id is counted as a pending
 * search, unless input is suppressed just after a suggestion pick. Same-id text is always applied
 * and not counted.
 */
package jp.co.ixralia.fril.ui.search

import textinput.ComposeState

internal class SearchConditionUpdater(private val receiver: SearchViewModel) : (ComposeState) -> Unit {
    override fun invoke(searchText: ComposeState) {
        if (receiver.uiState.getSearchText().inner.getId() != searchText.inner.getId()) {
            // サジェスト選択直後は入力内容を反映しない
            if (!receiver.suppressSearch) {
                receiver.pendingSearchCount++
                receiver.uiState.searchText.value = searchText
            }
        } else {
            receiver.uiState.searchText.value = searchText
        }
    }
}
