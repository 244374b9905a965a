/*
 * Compose pieces that show a brand as its name above its kana reading, used both as a tappable
 * list row and as a checkbox label. BrandItemRow and BrandSelectCheckbox both draw their text
 * through BrandNameColumn, which sets the two single-line texts and their dimming. The enabled
 * flag changes only that dimming: it is passed down from the checkbox, and the plain row always
 * uses the default.
 */
package app.brand

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ListDimens
import app.ui.CheckboxRow

object BrandSelectComponents {
    @Composable
    fun BrandItemRow(
        name: String,
        kanaName: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Because clickable comes before heightIn and padding in the chain, the tap area takes in
        // the padding and is at least 48dp tall.
        BrandNameColumn(
            name = name,
            kanaName = kanaName,
            modifier = modifier
                .clickable(onClick = onClick)
                .heightIn(min = 48.dp)
                .padding(horizontal = ListDimens.borderWidth, vertical = 10.dp)
        )
    }

    @Composable
    fun BrandNameColumn(
        name: String,
        kanaName: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true
    ) {
        // clearAndSetSemantics replaces the semantics of both child Texts, so accessibility
        // services read only kanaName and never the display name.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clearAndSetSemantics { text = AnnotatedString(kanaName) },
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // When enabled, the name is drawn at 0.87 alpha and the kana at 0.54. When disabled,
            // both lines drop to 0.38, so their contrast no longer differs.
            CompositionLocalProvider(LocalContentAlpha provides if (enabled) 0.87f else 0.38f) {
                Text(
                    text = name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            CompositionLocalProvider(LocalContentAlpha provides if (enabled) 0.54f else 0.38f) {
                Text(
                    text = kanaName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }

    @Composable
    fun BrandSelectCheckbox(
        name: String,
        kanaName: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean
    ) {
        // The same enabled value goes to the row and to the label, so the label's dimming always
        // matches the row's enabled state.
        CheckboxRow(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            enabled = enabled,
            label = {
                BrandNameColumn(
                    name = name,
                    kanaName = kanaName,
                    enabled = enabled
                )
            }
        )
    }
}
