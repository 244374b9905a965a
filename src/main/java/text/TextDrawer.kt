package text

import android.graphics.Paint
import android.text.TextPaint

/**
 * Measures a text layer's text: the text panels set its paint to the editor's typeface and size
 * and keep the paint's font metrics in [fontMetrics] once looked up.
 */
class TextDrawer {
    @JvmField
    var paint: Paint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    @JvmField
    var fontMetrics: Paint.FontMetrics? = null
}
