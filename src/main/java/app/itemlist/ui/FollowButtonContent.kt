/*
 * Draws a bordered, clickable follow toggle whose content color, click label and cross-faded label
 * all depend on isFollowing. A click does not flip any local state: it passes the negation of
 * isFollowing to onCheckedChange, so the button changes only after the caller supplies a new
 * isFollowing. While checked is true, clicks are disabled.
 */
package app.itemlist.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.theme.ColorPalette

@Composable
fun followButton(
    isFollowing: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    // One shape value is shared by the border, the clip and the label, so their corners match.
    val shape = MaterialTheme.shapes.extraSmall
    // Content color is provided to everything inside the Box: primary while following, onPrimary
    // otherwise.
    val contentColor = if (isFollowing) ColorPalette.primary else MaterialTheme.colorScheme.onPrimary
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        // Only a followed user gets an extra click label
        val onClickLabel = if (isFollowing) stringResource(2131953363) else null
        Box(
            modifier = modifier
                .semantics { role = Role.Button }
                .border(DividerDefaults.Thickness, ColorPalette.primary, shape)
                .clip(shape)
                .clickable(
                    enabled = !checked,
                    onClickLabel = onClickLabel,
                    role = Role.Button,
                    onClick = { onCheckedChange(!isFollowing) },
                ),
        ) {
            // Fades between the two label states whenever isFollowing changes; the lambda uses its
            // own following parameter so the outgoing label keeps its old state while it fades
            // out.
            AnimatedContent(
                targetState = isFollowing,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "FollowButton",
            ) { following ->
                followButtonLabel(following, checked, shape)
            }
        }
    }
}
