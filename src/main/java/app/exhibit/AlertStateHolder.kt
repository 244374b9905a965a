package app.exhibit

import androidx.compose.runtime.mutableStateOf

/**
 * Starts with an empty, hidden pre-authenticity message and a zero commission fee.
 */
class AlertStateHolder {
    private val uiState = mutableStateOf(AuthenticityMessageUiState(type = AuthenticityMessageType.PRE_AUTHENTICITY, isVisible = false, contents = AuthenticityMessageUiState.AlertContents("", "")))
    val loading = mutableStateOf(false)
    private val options = mutableStateOf(SalesCommissionFeeState(0))
    val mode = mutableStateOf(TitleOption.SELL)
    val visible = mutableStateOf(false)
    val dismissed = mutableStateOf(false)

    fun getUiState() = uiState.value
    fun getOptions() = options.value

    /**
     * Replaces only the message contents; type and visibility stay as they were.
     */
    fun showMessage(title: String, message: String) {
        uiState.value = getUiState().copy(contents = AuthenticityMessageUiState.AlertContents(title, message))
    }
}
