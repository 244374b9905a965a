/*
 * A shared composable slot that draws an asterisk and is passed as SegmentField's placeholder.
 */
package app.items

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ContentSlots {
    val placeholderContent: @Composable () -> Unit = { Text("*") }
}
