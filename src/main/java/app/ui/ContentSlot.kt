/*
 * Stores a RowScope-receiver composable and invokes it on the stored scope when composed.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class ContentSlot(
    private val content: @Composable RowScope.() -> Unit,
    private val scope: RowScope
) { @Composable fun Content() { scope.content() } }
