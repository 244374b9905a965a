/*
 * Renders a column with a header row holding an add icon and a bold label, then a divider. Each
 * UiMessage follows as a dimmed TabItemContent row with its own divider, and a full-width white
 * button that calls onClick comes last. The 14dp spacing sets the header's top padding, the
 * spacers around the button and the button's side inset. 16dp is the horizontal inset for the
 * dividers, rows and button content. An empty items list leaves only the header, one divider and
 * the button.
 */
package app.valdazo.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.theme.ColorPalette
import jp.co.ixralia.fril.R

class ValdaZoListContent(
    val items: List<UiMessage>,
    val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Every chain starts from the empty Modifier, and chaining returns new instances, so
        // siblings share no modifiers.
        val modifier = Modifier

        // Outer column node
        Column {
            // Header row with icon and label
            val spacing = 14.dp
            val headerModifier = modifier.padding(start = 17.dp, top = spacing)
            Row(headerModifier, verticalAlignment = Alignment.CenterVertically) {
                val iconModifier = modifier.size(ItemSpacing)
                val icon = painterResource(R.drawable.ic_add)
                val tint = ColorPalette.iconTint
                // A null content description marks the icon as decorative, since the label beside
                // it carries the text.
                Icon(icon, null, iconModifier, tint)
                Text(stringResource(R.string.featureListingItem1_button_1), color = tint, fontWeight = FontWeight.Bold)
            }

            val horizontalPadding = 16.dp
            Divider(modifier.padding(start = horizontalPadding, top = 10.dp, end = horizontalPadding))

            for (item in items) {
                val rowModifier = modifier.padding(horizontal = horizontalPadding)
                Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    // Text with no explicit colour takes this alpha, so both texts in the row draw
                    // at 54% opacity.
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                        TabItemContent(item)()
                    }
                }
                Divider(modifier.padding(horizontal = horizontalPadding))
            }

            Spacer(modifier.height(spacing))
            // Padding comes after fillMaxWidth, so the button surface is inset 14dp from each side
            // of the full width, while its height stays 38dp.
            val buttonModifier = modifier
                .align(Alignment.CenterHorizontally)
                .height(38.dp)
                .fillMaxWidth()
                .padding(horizontal = spacing)
            val contentPadding = PaddingValues(horizontal = horizontalPadding)
            val shape = RoundedCornerShape(2.dp)
            // White background, with the palette's content colour for the label.
            val colors = ButtonDefaults.buttonColors(Color.White, ColorPalette.buttonContentColor)
            val elevation = ButtonDefaults.elevation()
            // The label comes from ButtonLambdas.buttonLabel, padded 16dp horizontally inside the
            // button.
            Button(
                onClick, buttonModifier, elevation = elevation, shape = shape, colors = colors,
                contentPadding = contentPadding, content = ButtonLambdas.buttonLabel,
            )
            Spacer(modifier.height(spacing))
        }
    }
}
