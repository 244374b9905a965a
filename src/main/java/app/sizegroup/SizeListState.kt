/*
 * Holds the size group list and its load status as Compose state, so reads recompose on change;
 * title and subtitle are always empty.
 */
package app.sizegroup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.itemdetail.SizeGroup

class SizeListState : SizeListUiState<SizeGroup> {
    override val title: String
        get() = ""

    override val subtitle: String
        get() = ""

    override var loadState: LoadStatus by mutableStateOf(LoadStatus.Loading)

    override var items: List<SizeGroup> by mutableStateOf(emptyList())
}
