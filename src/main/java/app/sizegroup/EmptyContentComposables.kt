package app.sizegroup

import androidx.compose.runtime.Composable
import l0.u_2

internal object EmptyContentComposables {
    /**
     * Intentionally renders nothing; kept as a shared instance for slots needing a lambda.
     */
    val emptyContentLambda: @Composable u_2.() -> Unit = {
    }
}
