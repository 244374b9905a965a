package jp.co.ixralia.fril.ui.components

import android.graphics.Typeface
import android.util.LruCache
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.DpSize
import app.ui.TextParams

/**
 * draw ribbon
 *
 * @param text ribbon text
 * @param textColor text color
 * @param textSize text size
 * @param backgroundColor background color
 * @param ribbonSize ribbon size
 * @param verticalPadding vertical padding
 */
internal fun Modifier.drawRibbon(
    text: String,
    textColor: Color = Color.White,
    textSize: TextUnit = 9.sp,
    backgroundColor: Color = ColorPalette.pink1000,
    ribbonSize: DpSize = DpSize(60.dp, 51.dp),
    verticalPadding: Dp = 4.5.dp,
) = this then RibbonElement(
    text = text,
    textColor = textColor,
    textSize = textSize,
    ribbonColor = backgroundColor,
    ribbonSize = ribbonSize,
    verticalPadding = verticalPadding,
)

/**
 * Holds at most four entries; once a fifth TextParams key is added, the least recently used one is
 * evicted and must be built again.
 */
internal val textPathCache = LruCache<TextParams, Path>(4)

/**
 * Created once when the file loads, so every ribbon shares this medium-weight sans-serif instance
 * instead of building a new one per draw.
 */
internal val textPathTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
