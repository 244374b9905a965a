/*
 * Holds shared composable content lambdas: two button labels read from string resources, and a
 * full-width scrim bar. Because they are object properties, every caller gets the same lambda
 * instance on each recomposition.
 */
package app.search2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import app.ui.FullWidthBar

object ButtonStyles {

    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131951822))
    }

    val filledButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131953141))
    }

    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        val modifier = Modifier.background(ColorPalette.scrim)
        // Empty pointer input handler, kept across recompositions
        val lambda = remember<suspend PointerInputScope.() -> Unit> {
            {}
        }
        FullWidthBar(modifier.pointerInput(Unit, lambda))
    }
}
