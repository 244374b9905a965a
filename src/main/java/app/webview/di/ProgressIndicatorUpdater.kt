/*
 * Shows a thin progress bar while the animated progress is above zero. The bar expands from the
 * top and shrinks toward it, and a coroutine keeps the Animatable following the property.
 */
package app.webview.di

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.reflect.KProperty0

val enterTransition = expandVertically(
    animationSpec = tween(durationMillis = 195),
    expandFrom = Alignment.Top,
)

/**
 * The bar hides only once the value has snapped back to exactly 0. The exit then waits 390 ms
 * before a 195 ms shrink, 585 ms in total.
 */
val exitTransition = shrinkVertically(
    animationSpec = tween(durationMillis = 195, delayMillis = 390),
    shrinkTowards = Alignment.Top,
)

@Composable
fun ProgressIndicatorUpdater(progress: KProperty0<Float>, modifier: Modifier = Modifier) {
    val animatable = remember {
        Animatable(initialValue = 0f)
    }

    // Keyed on the property reference: passing a different property restarts the collection, while
    // the remembered Animatable keeps its current value.
    LaunchedEffect(progress) {
        ProgressAnimationCoroutine(progress, animatable)
    }

    // derivedStateOf recomposes only when the boolean flips, not on every animation frame.
    val visibleState by remember {
        derivedStateOf {
            animatable.value > 0f
        }
    }
    AnimatedVisibility(
        visible = visibleState,
        modifier = modifier,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        AnimatedVisibilityContent(animatable)
    }
}
