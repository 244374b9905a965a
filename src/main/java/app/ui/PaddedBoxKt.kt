/*
 * Two helpers that cap content size: a Box that wraps its children at an alignment within an
 * optional maximum width and height, and a modifier that centres content horizontally under a
 * maximum width.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ListDimens

@Composable
@JvmName("PaddedContainer")
fun PaddedContainer(
    modifier: Modifier = Modifier,
    width: Dp = ListDimens.maxContentWidth(),
    height: Dp = 0.dp,
    alignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier
            .wrapContentSize(alignment)
            .sizeIn(
                maxWidth = if (width == 0.dp) Dp.Unspecified else width,
                maxHeight = if (height == 0.dp) Dp.Unspecified else height
            ),
        Alignment.TopStart, propagateMinConstraints = false, content = content
    )
}

fun Modifier.boundedWidth(width: Dp) = when {
    // Only a positive width applies; any other value returns this modifier unchanged.
    width > 0.dp -> fillMaxWidth()
        .wrapContentWidth(Alignment.CenterHorizontally)
        .widthIn(max = width)
    else -> this
}
