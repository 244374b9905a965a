/*
 * Draws a clickable tile: an image on a circular icon background sits above centered, label-styled
 * text. The caller's modifier is clipped and made clickable, so the whole column responds to a
 * tap. The image model is built from the label through the themed context config.
 */
package app.outlet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.IconBackground
import app.ui.ThemedComponents
import coil.compose.AsyncImage

@Composable
public fun ClickableMessage(
    text: String,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Clipping comes before clickable, so the click ripple stays inside the extraSmall shape's
    // corners.
    val mergedModifier = modifier.clip(MaterialTheme.shapes.extraSmall).clickable(onClick = onClick)
    Column(
        modifier = mergedModifier,
    ) {
        // The image area is a full-width square with a circle background. wrapContentSize followed
        // by fillMaxSize(0.7f) shrinks the drawn image to 70% of that square and centers it; for
        // example, a 100dp-wide tile gets a 70dp image.
        AsyncImage(
            model = ThemedComponents.rememberContextConfig(label),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .background(IconBackground, CircleShape)
                .wrapContentSize()
                .fillMaxSize(0.7f),
        )
        // Single-line text gets a second, empty line
        val contentText = if ('\n' in text) text else "$text\n"
        // Only text without any newline gets one appended, so "Books" becomes "Books\n" and
        // reserves two lines of height. Text that wraps because of its width can still take more
        // lines.
        Text(
            text = contentText,
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
