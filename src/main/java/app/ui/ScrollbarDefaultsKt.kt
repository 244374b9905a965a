/*
 * Shared scrollbar defaults: a 4dp thickness, a fade tween timed by the platform's scroll-bar fade
 * duration, and a thumb color of the theme's onSurface at 30% alpha.
 */
package app.ui

import android.view.ViewConfiguration
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal val ScrollbarThickness = 4.dp
internal val fadeSpec: TweenSpec<Float> =
    tween(
        durationMillis = ViewConfiguration.getScrollBarFadeDuration(),
        delayMillis = 0
    )

@Composable
internal fun getThumbColor(): Color {
    return MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
}
