@file:JvmName("ComponentsKt")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.ListDimens

/**
 * Row with a checkbox as leading content; the whole card toggles the value, so the checkbox itself
 * needs no separate click handling.
 */
@Composable
fun CheckboxRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable () -> Unit,
) {
    // Role Checkbox here; CheckboxRowDefault uses Switch, so the two rows differ in their
    // accessibility role.
    ContentCard(
        modifier.toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange),
        leading = { Checkbox(checked = checked, onCheckedChange = null, enabled = enabled) },
        enabled = enabled,
        text = label,
    )
}

/**
 * Full-width row of at least 48 height with leading content, text and trailing content spaced 16
 * apart.
 */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    leading: (@Composable RowScope.() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    enabled: Boolean = true,
    text: @Composable () -> Unit,
) {
    Row(
        modifier.fillMaxWidth().heightIn(min = 48.dp).padding(horizontal = ListDimens.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Disabled rows are drawn with a lower content alpha
        CompositionLocalProvider(LocalContentAlpha provides if (enabled) 0.87f else 0.38f) {
            leading?.invoke(this)
            Box(Modifier.weight(1f)) { text() }
            trailing?.invoke(this)
        }
    }
}

/**
 * A switch row: the modifier argument is ignored here, the whole card toggles the value with the
 * Switch role and the switch is the trailing content.
 */
@Composable
fun CheckboxRowDefault(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    @Suppress("UNUSED_PARAMETER") modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable () -> Unit,
) {
    ContentCard(
        Modifier.toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange),
        trailing = { Switch(checked = checked, onCheckedChange = null, enabled = enabled) },
        enabled = enabled,
        text = label,
    )
}

/**
 * Section title drawn at 0.54 content alpha, full width, at least 48 high, padded (horizontal
 * padding from ListDimens, 16 at top and bottom) and aligned to the start, centred vertically.
 */
@Composable
@JvmName("TitleText")
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = MaterialTheme.typography.subtitle2,
    contentPadding: PaddingValues = PaddingValues(horizontal = ListDimens.horizontalPadding, vertical = 16.dp),
) {
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        Text(
            text,
            modifier.fillMaxWidth().heightIn(min = 48.dp).padding(contentPadding)
                .wrapContentSize(Alignment.CenterStart),
            color = color,
            fontSize = fontSize,
            style = style,
        )
    }
}

/**
 * Full-width row of at least the list item height: an optional 40 size leading box at 0.54
 * content alpha, then the text taking the remaining width and the optional trailing content.
 */
@Composable
fun LabelledText(
    text: String,
    modifier: Modifier = Modifier,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    @Suppress("UNUSED_PARAMETER") enabled: Boolean = true,
) {
    Row(
        modifier.fillMaxWidth().heightIn(min = ListDimens.minItemHeight)
            .padding(horizontal = ListDimens.horizontalPadding, vertical = 16.dp),
        // Row spacing reuses the 16 vertical padding value.
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        if (leading != null) {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Box(Modifier.size(40.dp), contentAlignment = Alignment.TopStart) { leading() }
            }
        }
        CompositionLocalProvider(LocalContentAlpha provides 0.87f) {
            Text(text, Modifier.weight(1f, true).alignByBaseline())
            trailing?.invoke()
        }
    }
}
