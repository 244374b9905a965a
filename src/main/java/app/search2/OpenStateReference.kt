package app.search2

import androidx.compose.material3.DrawerValue
import app.ui.DismissState

class OpenStateReference(
    val dismissState: DismissState,
) {
    /**
     * True only when the drawer has settled in the open state, not while it is still moving.
     */
    fun get(): Boolean = dismissState.anchoredState.currentValue == DrawerValue.Open
}
