/*
 * Builds, inside composition, an IconLabelPair from the shimmer state and a TextPainter that draws
 * the t_ic_add string in the caption style, tinted gray and centered.
 */
package app.ui

import jp.co.ixralia.fril.R

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import app.theme.ColorPalette
import jp.co.ixralia.fril.ui.components.rememberShimmerState

@Composable
fun buildTitleState(): IconLabelPair {
    val shimmer = rememberShimmerState()

    val text = stringResource(R.string.t_ic_add)
    var style = MaterialTheme.typography.caption.copy(color = ColorPalette.gray, textAlign = TextAlign.Center)
    // An unspecified color falls back to the current content color and alpha
    if (style.color == Color.Unspecified) {
        val contentColor = LocalContentColor.current
        style = style.copy(color = contentColor.copy(alpha = LocalContentAlpha.current))
    }

    val config = rememberTextMeasurer()

    // The painter is rebuilt only when the text, the resolved style or the measurer changes, so
    // recompositions with equal inputs reuse it.
    val painter = remember(text, style, config) {
        TextPainter(config, text, style)
    }

    // The pair is likewise remembered, so callers get the same instance until the shimmer or the
    // painter changes.
    return remember(shimmer, painter) {
        IconLabelPair(shimmer, painter)
    }
}
