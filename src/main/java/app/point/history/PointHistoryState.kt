/*
 * Holds the point history screen's observable Compose state: the loading and error flags, the
 * error text and the current month's history entries.
 */
package app.point.history

import androidx.compose.runtime.mutableStateOf
import expiry.Histories

class PointHistoryState {
    val isLoading = mutableStateOf(false)
    val isError = mutableStateOf(false)
    val errorMessage = mutableStateOf("")
    val monthData = mutableStateOf<List<Histories.History>>(emptyList())
}
