/*
 * Builds the clickable body of a chip: a row at least ChipHeight tall that is selectable as a
 * button, animates size changes and shows its content in body1 text, bold when selected. It hands
 * off to ExpandIconContent, passing enabled as whether to show the expand icon and selected as
 * whether to tint it.
 */
package app.search.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class SelectableRowContent(
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val content: @Composable RowScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding comes after selectable, so the touch area includes it. End padding drops to zero
        // when enabled, because the expand icon then ends the row with its own ChipSpacing
        // padding.
        Row(
            modifier = Modifier.heightIn(
                min = SelectChip.ChipHeight
            ).selectable(
                selected = selected,
                role = Role.Button,
                onClick = onClick,
            ).animateContentSize(
            ).padding(
                start = SelectChip.ChipPadding,
                end = if (enabled) 0.dp else SelectChip.ChipPadding
            ),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                val textStyle = MaterialTheme.typography.body1

                ProvideTextStyle(
                    value = if (selected) {
                        // Only fontWeight changes; size and the other body1 attributes stay the
                        // same.
                        textStyle.copy(
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        textStyle
                    },
                    content = {
                        ExpandIconContent(content, enabled, selected)(this)
                    }
                )
            }
        )
    }
}
