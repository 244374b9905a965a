/*
 * Animates caller content in and out as enabled changes, with cardColors as the enter transition
 * and cardShape as the exit transition.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import c0.n0_2

/**
 * Both transitions are built once and shared by every ContentCard call.
 */
val cardColors = n0_2.h(3, null)
    .b(n0_2.d(null, 3))

val cardShape = n0_2.e(null, 3)

@Composable
fun ContentCard(
    enabled: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = enabled,
        enter = cardColors,
        exit = cardShape,
        content = content
    )
}
