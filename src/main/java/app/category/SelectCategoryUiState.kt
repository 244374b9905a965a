package app.category

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.itemdetail.Category

open class SelectCategoryUiState(val type: SelectCategoryType) {
    val searchText = mutableStateOf("")
    val queryText = mutableStateOf("")

    /**
     * Loading is the initial state, and each write to loadState through this delegate triggers
     * recomposition.
     */
    private val _loadState = mutableStateOf<EnterToolCall>(EnterToolCall.Loading)
    var loadState: EnterToolCall by _loadState

    private val _sizes = mutableStateOf(listOf<Category>())
    val sizes
        get() = _sizes.value
}
