/*
 * Draws the view's text as a glyph outline path instead of normal TextView text. Characters
 * outside the allowed classes are stripped, and blank results fall back to a default string. The
 * path is built at ten times the text size, then the canvas is scaled by 0.1 and the path is
 * centered in the view.
 */
package ly.img.android.pesdk.ui.model

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.geometry.MultiRect
import java.util.regex.Pattern
import ly.img.android.pesdk.ui.R

open class FontStyleTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {

  var cachedText: CharSequence? = null
  val drawBounds: MultiRect = MultiRect.obtain()
  val defaultText: String
  /**
   * Matches any character that is not a Unicode letter, number, punctuation or separator, so "a★b"
   * becomes "ab".
   */
  val textRegex = "[^\\p{L}\\p{N}\\p{P}\\p{Z}]"
  val drawPaint: TextPaint = TextPaint().apply {
    style = Paint.Style.FILL
  }
  val drawPath: Path = Path()
  var cachedResult = ""

  init {
    includeFontPadding = false
    super.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    defaultText =
      resources.getText(R.string.pesdk_font_style_default_text)
        .toString()
  }

  @SuppressLint("MissingSuperCall")
  override fun draw(canvas: Canvas) {
    val paint = drawPaint

    paint.color = textColors.getColorForState(drawableState, textColors.defaultColor)
    paint.typeface = typeface
    paint.textSize = textSize * 10

    // The regex runs only when the text differs from the last input; otherwise the cached result
    // is reused.
    val textString = text.let {
      if (it == cachedText) {
        cachedResult
      } else {
        Pattern.compile(textRegex).matcher(it).replaceAll("").also { res ->
          cachedText = it
          cachedResult = res
        }
      }

    }
    // Text made only of stripped characters is blank here, so the default text is drawn.
    val text = if (textString.isNullOrBlank()) defaultText else textString
    val textLength = text.length
    val textPath = drawPath

    paint.getTextPath(text, 0, textLength, 0f, 0f, textPath)
    textPath.computeBounds(drawBounds, false)
    canvas.scale(0.1f, 0.1f, width / 2f, height / 2f)
    // This shift moves the center of the path bounds to the view center, which the scale about
    // that center keeps fixed. For a 200-wide view with bounds left 5 and width 400, x shifts by
    // -105, putting the bounds center at 100.
    canvas.translate(
      -drawBounds.left + (width - drawBounds.width()) / 2,
      -drawBounds.top + (height - drawBounds.height()) / 2,
    )
    canvas.drawPath(textPath, paint)
  }
}
