/*
 * Holds the screen's observable state. loading and expanded are snapshot-backed, and conditions is
 * a SnapshotStateList, so writing any of them recomposes the composables that read them. Each
 * holder has its own SnackbarHelper.
 */
package app.settings.compose

import app.ui.SnackbarHelper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * UI state holder for saved search notification settings screen.
 */
class SavedSearchNotificationUiState {
    var loading: Boolean by mutableStateOf(false)
    var expanded: Boolean by mutableStateOf(false)
    val conditions = SnapshotStateList<SavedSearchConditionNotificationSettings>()
    val snackbarState = SnackbarHelper()
}
