package app.sizegroup

import androidx.compose.runtime.mutableStateOf
import app.itemdetail.Size2

/**
 * Holds the shared observable fields. The SizeListUiState getters read them, so Compose tracks
 * every access.
 */
open class SizeSelectUiStateBase : SizeListUiState {
    val searchText = mutableStateOf("")
    val subtitleText = mutableStateOf("")
    val loadState = mutableStateOf<LoadStatus>(LoadStatus.Loading)
    val sizeItems = mutableStateOf(listOf<Size2>())
    override val items: List<Size2> get() = sizeItems.value
    override val isLoading: LoadStatus get() = loadState.value
    override val subtitle: String get() = subtitleText.value
    /**
     * The title is the search text, not a separate value.
     */
    override val title: String get() = searchText.value
}
