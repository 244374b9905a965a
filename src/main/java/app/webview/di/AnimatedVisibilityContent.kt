/*
 * Draws a full-width, 2 dp LinearProgressIndicator inside an AnimatedVisibility block. It reads
 * animatable.value as progress, so it redraws as the animation runs. The indicator color is
 * transparent and the track uses AppColors.aiGray.
 */
package app.webview.di

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
internal fun AnimatedVisibilityScope.AnimatedVisibilityContent(animatable: Animatable<Float, AnimationVector1D>) {
    val color = AppColors.aiGray
    LinearProgressIndicator(
        progress = animatable.value,
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp),
        color = Color.Transparent,
        backgroundColor = color,
    )
}
