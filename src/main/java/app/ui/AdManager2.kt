/*
 * Passes its content, backing, padding and insets straight to AppBarContainer, with null as the
 * final argument.
 */
package app.ui

import androidx.compose.runtime.Composable

@Composable
fun AdManager2(
    content: @Composable () -> Unit,
    backing: MapBacking,
    padding: l0.u0_2,
    insets: l0.N0_2
) {
    AppBarContainer(
        content,
        backing,
        padding,
        insets,
        null
    )
}
