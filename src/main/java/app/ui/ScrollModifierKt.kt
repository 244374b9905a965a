/*
 * Makes the receiver vertically scrollable with a remembered state that reports every delta as
 * fully consumed but keeps no scroll position itself.
 */
package app.ui

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun Modifier.verticalScroll(): Modifier {
    val state = remember { ScrollableState { delta -> delta } }
    return this@verticalScroll.scrollable(state, Orientation.Vertical)
}
