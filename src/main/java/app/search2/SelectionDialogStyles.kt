/*
 * Supplies a column-scope content lambda that renders nothing.
 */
package app.search2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object SelectionDialogStyles {

    val emptyDialogContent: @Composable ColumnScope.() -> Unit = {
    }
}
