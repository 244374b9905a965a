/*
 * Holds shared composable lambdas as fields. One shows an icon with a localized description for an
 * empty state. The other draws a full-width bar filled with the palette's overlay colour over a
 * rectangle.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import app.ui.FullWidthBar

object ComposeSingletons {
    @JvmField
    val emptyStateContent: @Composable () -> Unit = {
        Icon(painterResource(2131231041), stringResource(2131953159))
    }

    /**
     * The receiver is AnimatedVisibilityScope so this lambda fits as AnimatedVisibility content;
     * the pointerInput block is empty and handles no gestures itself.
     */
    @JvmField
    val overlayContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        FullWidthBar(
            Modifier
                .background(ColorPalette.Overlay, RectangleShape)
                .pointerInput(Unit) {}
        )
    }

    private val emptyContent: @Composable () -> Unit = {}
}
