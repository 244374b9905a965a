/*
 * Shows content and overlays an indicator while animated progress moves toward 0 when checked and
 * toward 1 when unchecked. The indicator is composed only while progress is below 1, and
 * OffsetLayoutPolicy receives the progress state for layout.
 */
package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.Layout
import app.R

@Composable
fun ToggleSection(
    checked: Boolean,
    modifier: Modifier = Modifier,
    indicator: @Composable () -> Unit = ComposableSingletons.progressIndicator,
    content: @Composable () -> Unit
) {
    val progress = animateFloatAsState(if (checked) 0f else 1f)
    // Derived state makes recomposition happen only when progress crosses 1, not on every
    // animation frame.
    val hideIndicatorContent = remember { derivedStateOf { progress.value < 1 } }
    val resultModifier = if (checked) {
        // When checked, the action_info string becomes the content description, without merging
        // the descendants' semantics.
        val description = stringResource(R.string.action_info)
        modifier.semantics(mergeDescendants = false) {
            contentDescription = description
        }
    } else {
        modifier
    }
    Layout(
        content = {
            Box(propagateMinConstraints = true) { content() }
            if (hideIndicatorContent.value) Box { indicator() }
        },
        modifier = resultModifier,
        measurePolicy = remember(progress) { OffsetLayoutPolicy(progress) }
    )
}
