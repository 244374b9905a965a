/*
 * Builds list rows out of Compose material parts. SectionTitle lays out an optional leading image,
 * a title with an optional dimmed subtitle, and an optional trailing slot in one row.
 * SelectableRow reuses it as a radio-style choice and puts a check icon in the trailing slot.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.icons.CheckIconHolder
import coil.compose.AsyncImage

@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier,
    subtitle: String? = null,
    hint: String? = null,
    content: @Composable (() -> Unit)? = null
) {
    // The caller's modifier comes first, so its own padding or click handling wraps the full-width
    // row. The inner padding is 14dp at the start and 16dp at the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 14.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Leading image loaded from the hint model
        if (hint != null) {
            // Coil loads the image from hint. The height is fixed at 20dp, and the image is
            // cropped to fill it.
            AsyncImage(
                model = hint,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 2.dp)
                    .height(20.dp),
                contentScale = ContentScale.Crop
            )
        }

        // A row with a subtitle uses 8dp of vertical padding instead of 12dp, which offsets the
        // extra text line and its 2dp gap.
        var vpadding = 12.dp
        if (subtitle != null) {
            vpadding = 8.dp
        }

        // weight(1f) makes the text column take all the space left over, so the trailing content
        // is pushed to the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 2.dp)
                .padding(vertical = vpadding),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(title)
            subtitle?.let {
                // Only the subtitle is dimmed to 0.54 alpha, and it uses the caption style. The
                // title keeps the surrounding alpha and style.
                CompositionLocalProvider(
                    LocalContentAlpha provides 0.54f
                ) {
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
        // Without trailing content, nothing follows the text column.
        content?.invoke()
    }
}

@Composable
fun SelectableRow(
    selected: Boolean,
    onSelect: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    hint: String? = null
) {
    // The whole row is one selectable element with the radio button role, built on the passed
    // modifier.
    SectionTitle(
        modifier = modifier
            .selectable(
                selected = selected,
                role = Role.RadioButton,
                onClick = onSelect
            ),
        title = title,
        subtitle = subtitle,
        hint = hint,
        content = {
            val selectedImage = if (selected) {
                // The check painter is only built when the row is selected, using DefaultHolder
                // inside CheckIconHolder.
                rememberVectorPainter(with(CheckIconHolder) { DefaultHolder.getCheckIcon() })
            } else {
                // When unselected, a transparent painter still lays out an Icon in the trailing
                // slot. Nothing visible is drawn there.
                ColorPainter(Color.Transparent)
            }
            Icon(
                selectedImage, null, Modifier.padding(4.dp),
                MaterialTheme.colors.primary
            )
        }
    )
}
