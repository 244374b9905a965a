/*
 * Draws a header row for a listing field type: its title, an optional requirement label and an
 * optional tappable help icon. The type's requirement decides whether the label appears and which
 * element takes the spare width. onClick runs only when the help icon is tapped.
 */
package app.listing2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.HelpIcon
import app.theme.ColorPalette
import app.theme.ListDimens

@Composable
fun TypeSelectionRowContent(
    type: AdNetworkLoader,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    isItemTitleChanged: Boolean = false,
    isRequired: Boolean = true
) {
    // required is true for any requirement other than NotApplicable. It decides whether the label
    // is shown, not whether the field is mandatory.
    val required = type.requirement != AdNetworkLoader.Requirement.NotApplicable
    // When the item title has changed, the title uses the emphasis color. Unspecified lets the
    // text fall back to its style's color.
    val titleColor = if (isItemTitleChanged) {
        ColorPalette.Emphasis
    } else {
        Color.Unspecified
    }

    // The top padding of 24 dp is always applied. isRequired only decides whether the horizontal
    // base-spacing padding is added.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .let { if (isRequired) it.padding(horizontal = ListDimens.baseSpacing) else it },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight goes to exactly one element: the title when no label is shown, otherwise the
        // label. That keeps the help icon at the end of the row.
        Text(
            text = stringResource(type.titleRes),
            modifier = if (required) Modifier else Modifier.weight(1f),
            color = titleColor,
            style = MaterialTheme.typography.subtitle1.copy(fontSize = 18.sp, fontWeight = F1.F_2.i)
        )
        if (required) {
            // The label's first argument is true only for Required. Any other applicable
            // requirement passes false.
            RequirementLabel(
                type.requirement == AdNetworkLoader.Requirement.Required,
                Modifier.weight(1f).padding(start = 12.dp),
                MaterialTheme.typography.body1
            )
        }
        if (type.hasHelp) {
            // Content alpha is lowered to 0.54, so the help icon draws dimmed.
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                // The 16 dp icon is its own click target with an unbounded 16 dp ripple. Its
                // interaction source is remembered, so it persists across recompositions.
                Icon(
                    imageVector = HelpIcon.cachedIcon,
                    contentDescription = stringResource(2131952131),
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 16.dp),
                            role = Role.Button,
                            onClick = onClick
                        )
                )
            }
        }
    }
}
