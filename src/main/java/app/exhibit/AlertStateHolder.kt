/*
 * Holds the listing confirmation screen's observable Compose state: loading flag, authenticity
 * message, fee, title mode and visibility and dismissal flags. Each value sits in a
 * mutableStateOf, so any write through the properties or helper methods recomposes the readers.
 * Getters and properties share the same backing states.
 */
package app.exhibit

import androidx.compose.runtime.mutableStateOf

class AlertStateHolder {
    /**
     * Starts hidden with an empty title and message, so showMessage only has to swap the contents.
     */
    private val uiState = mutableStateOf(AuthenticityMessageUiState(type = AuthenticityMessageType.PRE_AUTHENTICITY, isVisible = false, contents = AuthenticityMessageUiState.AlertContents("", "")))
    val loading = mutableStateOf(false)
    private val options = mutableStateOf(SalesCommissionFeeState(0))
    val mode = mutableStateOf(TitleOption.SELL)
    val visible = mutableStateOf(false)
    val dismissed = mutableStateOf(false)

    fun getUiState() = uiState.value
    fun getOptions() = options.value

    /** The confirmation view model's names for the loading flag, the authenticity message and the fee. */
    var isLoading: Boolean
        get() = loading.value
        set(value) { loading.value = value }
    var authenticityMessage: AuthenticityMessageUiState
        get() = uiState.value
        set(value) { uiState.value = value }
    var salesCommissionFee: SalesCommissionFeeState
        get() = options.value
        set(value) { options.value = value }

    fun updateNote(note: String) {
        // copy replaces only the note and keeps the other fee fields; writing through the setter
        // notifies readers.
        salesCommissionFee = salesCommissionFee.copy(note = note)
    }

    fun showMessage(title: String, message: String) {
        // Keeps the current type and visibility, so this call alone does not make the message
        // visible.
        uiState.value = getUiState().copy(contents = AuthenticityMessageUiState.AlertContents(title, message))
    }
}
