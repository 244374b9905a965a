/*
 * Holds a stored composable lambda for a lazy list item that draws a fixed spacer.
 */
package app.feed4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import spacing.Gap

internal object SavedSearchComposables {
    val lambda5: ComposableLambda = composableLambdaInstance(
        -340967079,
        false,
        object : (LazyItemScope, Composer, Int) -> Unit {
            override fun invoke(
                scope: LazyItemScope,
                composer: Composer,
                changed: Int,
            ) {
                // Draws a full-width Gap 8 dp tall on top of the modifier that rowModifier returns
                // for a false flag, the same helper AnimatedSearchContent uses for its rows.
                Gap(composer, rowModifier(false, composer, 1).fillMaxWidth(1.0f).height(8.dp))
            }
        },
    )
}
