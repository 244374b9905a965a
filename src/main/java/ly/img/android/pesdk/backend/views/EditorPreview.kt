/*
 * On every size change the preview stores its on-screen bounds in showState.screenRect, then
 * dispatches the size-change and preview-dirty events.
 */
package ly.img.android.pesdk.backend.views

import android.content.Context
import android.util.AttributeSet
import editor.layer.canvas.LayerCanvasView

/**
 * Editor preview that reports its size and screen position to the editor show state.
 */
class EditorPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  LayerCanvasView(context, attrs, 0) {
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    val screenLocation = IntArray(2)
    this.getLocationOnScreen(screenLocation)
    showState.apply {
      // Left and top are the screen position, and right and bottom add the size: at (0, 200) with
      // a size of 1080x1500 the rect is (0, 200, 1080, 1700).
      screenRect.set(
        screenLocation[0], screenLocation[1],
        w + screenLocation[0], h + screenLocation[1]
      )
      dispatchEvent("EditorShowState.CHANGE_SIZE", false)
    }
    showState.dispatchEvent("EditorShowState.PREVIEW_DIRTY", false)
  }
}
