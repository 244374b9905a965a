/*
 * Holds shared size-list state in Compose state objects and exposes them through SizeListUiState's
 * read-only getters.
 */
package app.sizegroup

import androidx.compose.runtime.mutableStateOf
import app.itemdetail.Size

open class SizeSelectUiStateBase : SizeListUiState<Size> {
    val searchText = mutableStateOf("")
    val subtitleText = mutableStateOf("")
    val loadStatus = mutableStateOf<LoadStatus>(LoadStatus.Loading)
    val sizeItems = mutableStateOf(listOf<Size>())
    override val items: List<Size> get() = sizeItems.value
    override val loadState: LoadStatus get() = loadStatus.value
    override val subtitle: String get() = subtitleText.value
    /**
     * The title is read from searchText.
     */
    override val title: String get() = searchText.value
}
