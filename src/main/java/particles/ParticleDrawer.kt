/*
 * Contract for painting a particle decoration onto a sized canvas with insets, alpha.
 */
package particles

import android.graphics.Canvas
import app.geometry.MultiRect
import random.RandomIndex
import app.size.Size

interface ParticleDrawer {
  fun draw(canvas: Canvas, size: Size, relativeInsets: MultiRect, alpha: Int,
           pseudoRandom: RandomIndex)
}
