/*
 * Defines a circular floating action button in the palette's primary colour with white content,
 * taking its click handler and modifier from the caller and drawing ButtonContent inside;
 * ButtonTextSize is a shared 18 sp size.
 */
package app.search.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

val ButtonTextSize = 18.sp

@Composable
internal fun ClickButton(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        backgroundColor = ColorPalette.primary,
        contentColor = Color.White,
    ) { ButtonContent() }
}
