/*
 * Holds one observable TextFieldValue; setState writes trigger recomposition wherever state or
 * getState was read.
 */
package profile

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

class ProfileShopStateHolder {
    @JvmField
    val state = mutableStateOf(TextFieldValue())

    fun getState() = state.value

    fun setState(newState: TextFieldValue) {
        state.value = newState
    }
}
