/*
 * Holds the item grid's new-arrival button and its entry animation. Callers pass the visibility as
 * a lambda plus a click handler, and the button keeps no state of its own.
 */
package app.feed5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import jp.co.ixralia.fril.R

/**
 * The item grid's new-arrival button.
 */
object ActionButtons {
    /**
     * A 300 ms eased tween used here for the fade-in; the exit fade keeps Compose's default spec.
     */
    val fadeInSpec: FiniteAnimationSpec<Float> = tween(durationMillis = 300, easing = FastOutSlowInEasing)

    /**
     * Shows the new-arrival button while [visible] answers true: it fades in while sliding down
     * from 10 px above its place; a tap calls [onClick].
     */
    @Composable
    fun AnimatedActionButton(onClick: () -> Unit, visible: () -> Boolean, modifier: Modifier = Modifier) {
        // visible() is called during composition, so a change in the state it reads recomposes
        // this call and starts the enter or exit transition.
        AnimatedVisibility(
            visible = visible(),
            modifier = modifier.padding(top = 8.dp),
            enter = fadeIn(fadeInSpec) + slideInVertically(initialOffsetY = DefaultIndexMapper()),
            exit = fadeOut(),
        ) {
            // The button is drawn with the palette's primary background and white text, and its
            // label comes from a string resource.
            Button(
                onClick = onClick,
                colors = ButtonDefaults.buttonColors(backgroundColor = ColorPalette.primary, contentColor = ColorPalette.white),
            ) {
                Text(text = stringResource(R.string.timeline_new_arrival))
            }
        }
    }
}
