package app.exhibit

import androidx.compose.runtime.mutableStateOf

/**
 * A null value means no error dialog is shown.
 */
class DialogState {
    val state = mutableStateOf<AlertDialogState?>(null)

    fun hideDialog() {
        state.value = null
    }
}
