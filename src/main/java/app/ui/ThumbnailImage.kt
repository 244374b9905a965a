/*
 * Loads and draws item thumbnails. rememberThumbnailPainter builds a request with
 * ThemedComponents.rememberContextConfig and loads it through the composition's current Coil image
 * loader. ThumbnailImage only draws the painter it is given, so callers create the painter first
 * and then pass it in.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.LocalImageLoader
import coil.compose.rememberAsyncImagePainter

/** A painter that loads the image at [url] through the app's image loader. */
@Composable
fun rememberThumbnailPainter(url: String, crossfade: Boolean): Painter =
    rememberAsyncImagePainter(ThemedComponents.rememberContextConfig(url, crossfade), LocalImageLoader.current)

/** A thumbnail drawn from [painter]. */
@Composable
fun ThumbnailImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // With the default ContentScale.Fit, the image is scaled evenly until it fits inside the
    // bounds, keeping its aspect ratio.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
    )
}
