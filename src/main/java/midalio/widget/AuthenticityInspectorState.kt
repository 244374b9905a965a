/*
 * Holds the flags and texts of an authenticity inspection in Compose state, so composables that
 * read them recompose when they change. update overwrites every value in one call, and the getters
 * and hasStatus read the current values back.
 */
package midalio.widget

import androidx.compose.runtime.mutableStateOf

internal class AuthenticityInspectorState {
    val isInspectorShown = mutableStateOf(false)
    val isInspectorLoading = mutableStateOf(false)
    /**
     * Has three values: null when no result has been passed in, otherwise true or false as given
     * to update.
     */
    val inspectorResult = mutableStateOf<Boolean?>(null)
    val isInspectorError = mutableStateOf(false)
    val isInspectorSuccess = mutableStateOf(false)
    val authenticityInspectorDisplayName = mutableStateOf("")
    val authenticityInspectorDescription = mutableStateOf("")

    fun getDescription(): String = authenticityInspectorDescription.value

    fun getDisplayName(): String = authenticityInspectorDisplayName.value

    fun isSuccess(): Boolean = isInspectorSuccess.value

    fun isError(): Boolean = isInspectorError.value

    fun isLoading(): Boolean = isInspectorLoading.value

    fun isShown(): Boolean = isInspectorShown.value

    /**
     * Writes all seven values every time, so a caller must pass each field, even ones it means to
     * keep unchanged.
     */
    fun update(
        shown: Boolean,
        loading: Boolean,
        result: Boolean?,
        error: Boolean,
        success: Boolean,
        authenticityInspectorDisplayName: String,
        authenticityInspectorDescription: String,
    ) {
        isInspectorShown.value = shown
        isInspectorLoading.value = loading
        inspectorResult.value = result
        isInspectorError.value = error
        isInspectorSuccess.value = success
        this.authenticityInspectorDisplayName.value = authenticityInspectorDisplayName
        this.authenticityInspectorDescription.value = authenticityInspectorDescription
    }

    // True while an inspection is loading or once it has ended with an error or a success.
    fun hasStatus(): Boolean = isLoading() || isError() || isSuccess()
}
