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
import app.ui.TextParams
import M1.i_2
import Z0.L0_2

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
    textColor: Color = Color.c,
    textSize: TextUnit = 9.sp,
    backgroundColor: Color = ColorPalette.pink1000,
    ribbonSize: Long = i_2.a(60, 51),
    verticalPadding: Dp = 4.5.dp,
) = this then RibbonElement(
    text = text,
    textColor = textColor,
    textSize = textSize,
    backgroundColor = backgroundColor,
    ribbonSize = ribbonSize,
    verticalPadding = verticalPadding,
)

/**
 * Holds at most four entries; once a fifth TextParams key is added, the least recently used one is
 * evicted and must be built again.
 */
private val typefaceCache = LruCache<TextParams, L0_2>(4)

/**
 * Created once when the file loads, so every ribbon shares this medium-weight sans-serif instance
 * instead of building a new one per draw.
 */
private val sansMediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
