package app.filter

import Q0.u_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.SnackbarHelper

/**
 * Both flags start false. Because they are snapshot state, composables reading them recompose on
 * change.
 */
class SearchState {
    val isExpanded: MutableState<Boolean> = mutableStateOf(false)
    val isSearching: MutableState<Boolean> = mutableStateOf(false)
    val listState: SnackbarHelper = SnackbarHelper()
    val items: u_2<Any> = u_2()
    val filters: u_2<Any> = u_2()
    val history: u_2<Any> = u_2()
}
