package app.search2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.DrawerValue
import app.ui.DismissState

/**
 * Reports true only when the dismiss state's anchored value has settled at DrawerValue.Open.
 */
class OpenStateReference(
    val dismissState: DismissState,
) {
    @OptIn(ExperimentalFoundationApi::class)
    fun get(): Boolean = dismissState.anchoredState.currentValue == DrawerValue.Open
}
