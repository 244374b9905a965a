/*
 * Holds a category selection screen's values as Compose state, so reads during composition
 * recompose when they change. Loading starts as Loading, and the class is open so subclasses can
 * extend it.
 */
package app.category

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.itemdetail.Category

open class SelectCategoryUiState(val type: SelectCategoryType) {
    val searchText = mutableStateOf("")
    val queryText = mutableStateOf("")

    private val _loadState = mutableStateOf(LoadState.Loading)
    var loadState: LoadState by _loadState

    val categories = mutableStateOf(listOf<Category>())
    val categoryName = mutableStateOf("")
    val categoryPath = mutableStateOf("")
}
