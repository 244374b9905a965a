package particles

import app.geometry.MultiRect

data class TextDesignParticle(val frame: MultiRect) {
  /**
   * Returns a new rect the caller is responsible for recycling.
   */
  fun innerFrame(): MultiRect {
    // Margin comes from width on every side, so height shrinks by the same pixels, e.g. width 100
    // removes 10 per side.
    val margin = frame.width() * 0.1f
    val insets = MultiRect.obtainCopy(frame)
    insets.clampTop(insets.top + margin)
    insets.clampLeft(insets.left + margin)
    insets.clampRight(insets.right - margin)
    insets.clampBottom(insets.bottom - margin)
    return insets
  }

}
