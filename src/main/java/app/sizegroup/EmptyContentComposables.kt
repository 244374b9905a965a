/*
 * Holds a shared composable lambda for a column that draws nothing.
 */
package app.sizegroup

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

internal object EmptyContentComposables {
    val emptyContentLambda: @Composable ColumnScope.() -> Unit = {
    }
}
