/*
 * Holds the settings screen's Compose state objects: a page index that starts at 1, a JalleLix2
 * list and nullable selection, a loading flag and a SnackbarHelper; composables reading them
 * recompose on change.
 */
package app.settings.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.itemdetail.JalleLix2
import app.ui.SnackbarHelper

/**
 * 設定画面のUi管理するクラス
 */
class SettingsUiState {
    val pageIndex = mutableIntStateOf(1)

    val itemsState: MutableState<List<JalleLix2>> = mutableStateOf(emptyList())
    val selected: MutableState<JalleLix2?> = mutableStateOf(null)
    val listState = SnackbarHelper()
    val isLoading = mutableStateOf(false)

    fun getItems(): List<JalleLix2> = itemsState.value


    fun setPage(i: Int) {
        pageIndex.intValue = i
    }
}
