/*
 * Animates a child's alpha and scale when it becomes or stops being the selected sheet. Each
 * Animatable starts from the opposite of the current selection state and animates toward it
 * whenever isSelected changes. After an unselected item finishes fading out, current is removed
 * from the callback's listeners.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

@Composable
internal fun SelectableContainer(
    current: SheetController,
    target: SheetController,
    items: List<SheetController?>,
    callback: ListenerRegistry<SheetController>,
    children: @Composable () -> Unit
) {
    val isSelected = current == target

    // Fade-in takes 150 ms and fade-out 75 ms. With two or more non-null items, fade-in waits 75
    // ms, so it starts as the outgoing item's fade-out ends. A single item fades in at once.
    val duration = if (isSelected) 150 else 75
    val delay = if (isSelected && items.filterNotNull().size != 1) 75 else 0

    val alphaSpec = tween<Float>(duration, delay, LinearEasing)
    val onHidden = { callback.listeners.remove(current) }

    // Starts from the opposite state and fades towards the selection state
    val animatable = remember {
        Animatable(if (isSelected) 0f else 1f, visibilityThreshold = 0.01f)
    }

    // onHidden runs only after animateTo returns. If isSelected flips back first, the effect is
    // cancelled and the listener is kept.
    LaunchedEffect(isSelected) {
        animatable.animateTo(if (isSelected) 1f else 0f, alphaSpec)
        if (!isSelected) onHidden()
    }

    val scaleSpec = tween<Float>(duration, delay, FastOutSlowInEasing)

    val visible = remember {
        // Scale grows from 0.80 to full size on selection and shrinks back to 0.80 on deselection,
        // with the same duration and delay as alpha.
        Animatable(if (isSelected) 0.80f else 1f, visibilityThreshold = 0.01f)
    }

    LaunchedEffect(isSelected) {
        visible.animateTo(if (isSelected) 1f else 0.80f, scaleSpec)
    }

    Box(
        Modifier
            .graphicsLayer(
                scaleX = visible.value,
                scaleY = visible.value,
                alpha = animatable.value
            )
            .semantics { testTag = current.toString() }
    ) {
        children()
    }
}
