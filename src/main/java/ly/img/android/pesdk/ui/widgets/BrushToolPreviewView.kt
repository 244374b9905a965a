/*
 * Draws a preview of a brush stroke along a fixed sample path. onSizeChanged builds an inset
 * RelativeContext and then calls rebuildPreview. rebuildPreview creates the PathPreview in chunk
 * from the current size, hardness and color, and puts the view on a hardware layer whose paint
 * tints everything drawn. onDraw reads chunk under a lock on it, walks the measured path and
 * stamps the brush bitmap at fixed distances along it.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import brush.PathPreview
import app.geometry.RectPool
import ly.img.android.pesdk.utils.RelativeContext
import path.PathBuilder
import path.PathStyle
import kotlin.math.ceil

open class BrushToolPreviewView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, 0) {
  var size: Double = 0.05f.toDouble()
  var color: Int = Color.WHITE
  var hardness: Float = 1f
  /**
   * Set only in onSizeChanged, so it is null until the view has been sized once.
   */
  var relativeContext: RelativeContext? = null
    private set

  /**
   * Written by rebuildPreview and read by onDraw; while it is null, onDraw draws nothing of its
   * own.
   */
  private var chunk: PathPreview? = null

  init {
    setWillNotDraw(false)
  }

  private val path = PathBuilder()
  fun rebuildPreview() {
    val style = PathStyle(size, hardness.toDouble(), color)
    path.points.clear()
    val data = path.build(style)

    // Sample stroke shown in the preview
    path.addPoint(0f, 0f)
    path.addPoint(0.25f, 1f)
    path.addPoint(0.5f, 0f)
    path.addPoint(1f, 1f)
    path.finish()

    chunk = PathPreview(data, relativeContext)

    val color = chunk!!.data?.style?.color ?: Color.WHITE
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // Replaces every drawn pixel's color with the brush color, keeping its alpha
    val colorMatrix = floatArrayOf(
        0f, 0f, 0f, 0f, Color.red(color).toFloat(),
        0f, 0f, 0f, 0f, Color.green(color).toFloat(),
        0f, 0f, 0f, 0f, Color.blue(color).toFloat(),
        0f, 0f, 0f, 1f, 0f
    )
    val colorFilter = ColorMatrixColorFilter(colorMatrix)
    paint.colorFilter = colorFilter
    // The layer paint carries the brush alpha, so the whole composited stroke fades by it once,
    // instead of overlapping stamps adding up.
    paint.alpha = Color.alpha(color)
    // On a hardware layer, the paint's filter and alpha apply when the layer is composited, so
    // every stamp takes the brush color.
    this.setLayerType(LAYER_TYPE_HARDWARE, paint)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)

    // The inset is 10 dp plus size, rounded up. For example, density 2 and size 0.05 give
    // ceil(20.05) = 21 px on each side.
    val extra = ceil(10 * context.resources.displayMetrics.density + size).toInt()
    val rect = RectPool.rectPool.obtain()
    rect.set(extra, extra, w - extra, h - extra)
    // This must come before rebuildPreview, because the new PathPreview is built with this
    // context.
    relativeContext = RelativeContext(rect)

    rebuildPreview()
  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)

    chunk?.also { pathPreview ->
      synchronized(pathPreview) {
        pathPreview.prepare()
        val len = pathPreview.measure.length
        val previewCanvas = pathPreview.relativeContext ?: throw RuntimeException("call setChunk(...) before use")
        val brush = pathPreview.brush ?: throw RuntimeException("call setChunk(...) before use")
        val data = pathPreview.data ?: throw RuntimeException("call setChunk(...) before use")
        // Converts spacing to pixels with a floor of 1 px. Spacing 0.5 at density 3 steps 1.5 px,
        // while spacing 0.1 is raised to 1/3 and steps 1 px.
        val stamp = data.style.spacing.coerceAtLeast(1.0 / previewCanvas.density) * previewCanvas.density
        var distance = 0f
        while (distance < len) {
          pathPreview.measure.getPosTan(distance, pathPreview.pos, pathPreview.tan)
          val point = pathPreview.pos
          pathPreview.pos = point

          val x = point[0]
          val y = point[1]

          val localX = (x - previewCanvas.offsetX) / previewCanvas.scaleX
          val localY = (y - previewCanvas.offsetY) / previewCanvas.scaleY

          canvas?.drawBitmap(brush.bitmap.value, (localX * brush.relativeContext.scaleX + brush.relativeContext.offsetX - brush.halfWidth).toFloat(), (localY * brush.relativeContext.scaleY + brush.relativeContext.offsetY - brush.halfHeight).toFloat(), brush.paint)
          distance += stamp.toFloat()
        }
        // Clears the measure's path. prepare() runs at the start of each draw.
        pathPreview.measure.setPath(null, false)
      }
    }
  }
}
