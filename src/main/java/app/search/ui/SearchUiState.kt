/*
 * Holds the ranking screen's state: a load state that starts as Loading, a nullable summary both
 * observable by Compose, and the item list.
 */
package app.search.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.search.Ranking

class SearchUiState {
    var loadState: LoadState by mutableStateOf(LoadState.Loading)
    var summary: String? by mutableStateOf(null)
    var items: List<Ranking.Item> = mutableStateListOf()
}
