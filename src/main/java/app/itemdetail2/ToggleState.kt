/*
 * Backs two Boolean flags with Compose state so reads recompose on change; its Saver flattens both
 * into a Pair and restores a fresh instance from it.
 */
package app.itemdetail2

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

/**
 * Holds two flags; primary is set through its property, secondary is directly writable state.
 */
@Stable
class ToggleState(
    primary: Boolean = false,
    secondary: Boolean = false,
) {
    private val primaryState = mutableStateOf(primary)
    var primary: Boolean
        get() = primaryState.value
        set(value) { primaryState.value = value }
    val secondary = mutableStateOf(secondary)

    companion object {
        // run only pins the Saver's generic types; save writes (primary, secondary), and restore
        // must read first and second in that same order.
        val Saver =
            run<Saver<ToggleState, Pair<Boolean, Boolean>>> {
                Saver(
                    save = { Pair(it.primary, it.secondary.value) },
                    restore = { ToggleState(primary = it.first, secondary = it.second) },
                )
            }
    }
}
