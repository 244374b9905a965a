/*
 * Holds one field's focus state as Compose observable values, so any write recomposes the
 * composables that read them.
 */
package app.sell.listing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class FieldFocusState(position: Int = -1, isActive: Boolean = false) {
    /**
     * Always starts at -1; the constructor's position argument sets position below, not this
     * index.
     */
    val selectedIndex: MutableIntState = mutableIntStateOf(-1)
    val isActive: MutableState<Boolean> = mutableStateOf(isActive)
    val isFocused: MutableState<Boolean> = mutableStateOf(false)
    val position: MutableIntState = mutableIntStateOf(position)
}
