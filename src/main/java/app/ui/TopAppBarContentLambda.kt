/*
 * Lays caller content out in a Column that is arranged from the top and aligned to the start. The
 * Column's modifier chain sizes it, applies a graphics layer driven by the scroll visibility
 * state, then adds padding. The ScrollbarGraphicsLayer block is remembered on the state and
 * direction, so it is rebuilt only when either of them changes.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.r
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

private class TopAppBarContentLambda(
    private val scrollState: VisibilityState,
    private val reverse: Boolean,
    private val paddingValues: PaddingValues,
    private val content: @Composable ColumnScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier
            .r(ContentMinSize, ContentMaxSize)
            .c(1.0f)
            .graphicsLayer(
                remember(scrollState, reverse) {
                    ScrollbarGraphicsLayer(
                        scrollState,
                        reverse
                    )
                }
            )

        // Padding is appended after graphicsLayer, so the padded area is drawn inside the
        // transformed layer and scales with it.
        Column(
            modifier = modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}
