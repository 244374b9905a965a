/*
 * Layer states that paint onto the view canvas once ready.
 */
package editor.layer.canvas

import android.graphics.Canvas

interface LayerDrawable {
  val isReadyToDraw: Boolean
  fun drawOnCanvas(canvas: Canvas)
}
