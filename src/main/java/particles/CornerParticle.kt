/*
 * Draws up to four images as a ParticleDrawer, one along each side of a rectangle the size of the
 * canvas. Each side's band is the caller's relative inset for that side, multiplied by the width
 * and then by that side's scale factor. A null image skips its side. PRESETS holds four ready-made
 * combinations, and working rectangles come from the MultiRect pool on each draw.
 */
package particles

import jp.co.ixralia.fril.R

import android.graphics.Canvas
import android.graphics.Paint
import app.geometry.MultiRect
import random.RandomIndex
import app.size.Size
import imagedraw.ImageAlignment
import imagedraw.ImageDrawer
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * Only bottomImage lacks a default, so every instance must state it, even as null.
 */
class CornerParticle(val topImage: ImageSource? = null,
                     val leftImage: ImageSource? = null,
                     val rightImage: ImageSource? = null,
                     val bottomImage: ImageSource?,
                     val topScale: Float = 1f,
                     val leftScale: Float = 1f,
                     val rightScale: Float = 1f,
                     val bottomScale: Float = 0.6f
) : ParticleDrawer {
  companion object {
    /**
     * The first and last presets fill all four sides, the second leaves the top empty, and the
     * third draws only top and bottom.
     */
    val PRESETS = arrayOf(
        CornerParticle(
            ImageSource.create(R.drawable.imgly_icon_boxanimation_longedgetop1),
            ImageSource.create(R.drawable.imgly_icon_boxanimation_longedge),
            ImageSource.create(R.drawable.imgly_icon_boxanimation_longedge),
            ImageSource.create(R.drawable.imgly_icon_boxanimation_longedgebottom2),
            0.8f, 0.6f, 0.6f, 0.8f
        ),
        CornerParticle(
            leftImage = ImageSource.create(R.drawable.imgly_icon_boxanimation_shortedge),
            rightImage = ImageSource.create(R.drawable.imgly_icon_boxanimation_shortedge),
            bottomImage = ImageSource.create(R.drawable.imgly_icon_boxanimation_shortedgebottom),
            leftScale = 0.6f,
            rightScale = 0.6f
        ),
        CornerParticle(
            topImage = ImageSource.create(R.drawable.imgly_icon_boxanimation_corner1),
            bottomImage = ImageSource.create(R.drawable.imgly_icon_boxanimation_corner2),
            topScale = 0.6f
        ),
        CornerParticle(
            ImageSource.create(R.drawable.imgly_icon_boxanimation_corner5),
            ImageSource.create(R.drawable.imgly_icon_boxanimation_corner3),
            ImageSource.create(R.drawable.imgly_icon_boxanimation_corner3),
            ImageSource.create(R.drawable.imgly_icon_boxanimation_corner4),
            0.1f, 0.6f, 0.6f, 0.6f
        )
    )
  }

  /**
   * One paint serves all four sides and every draw; its alpha is set again on each call.
   */
  private val paint by lazy(LazyThreadSafetyMode.NONE) {
    Paint().apply {
      isFilterBitmap = true
      isAntiAlias = true
    }
  }

  override fun draw(canvas: Canvas, size: Size, relativeInsets: MultiRect, alpha: Int,
                    pseudoRandom: RandomIndex) {
    // Insets are given relative to the width.
    val insets = MultiRect.obtainCopy(relativeInsets)
    // Every side is scaled by the width: a relative inset of 0.1 on a size 1000 wide becomes 100,
    // including top and bottom.
    insets.scale(size.width)
    val height = size.height
    val bounds = MultiRect.obtainWith(0f, 0f, size.width, height)

    // Set before any side is drawn, so all images in this call share one alpha.
    ImageDrawer.applyAlpha(paint, alpha)

    // The same frame is reset from bounds before each side, so one side's clamp never carries into
    // the next.
    val frame = MultiRect.obtain()
    topImage?.let {
      frame.copyFrom(bounds)
      // The top band's height is the top inset times topScale: an inset of 100 with scale 0.8
      // gives 80.
      frame.clampBottom(bounds.top + insets.top * topScale)
      ImageDrawer.draw(canvas, it, frame, paint, alignment = ImageAlignment.CENTER, null)
    }
    leftImage?.let {
      frame.copyFrom(bounds)
      // The left band's width is the left inset times leftScale, measured from the left edge.
      frame.clampRight(bounds.left + insets.left * leftScale)
      ImageDrawer.draw(canvas, it, frame, paint, alignment = ImageAlignment.CENTER, null)
    }
    rightImage?.let {
      frame.copyFrom(bounds)
      // The right band's left edge lies the right inset times rightScale inside the right edge.
      frame.clampLeft(bounds.right - insets.right * rightScale)
      ImageDrawer.draw(canvas, it, frame, paint, alignment = ImageAlignment.CENTER, null)
    }
    bottomImage?.let {
      frame.copyFrom(bounds)
      // The bottom band's top lies the bottom inset times bottomScale above the bottom edge, 0.6
      // by default.
      frame.clampTop(bounds.bottom - insets.bottom * bottomScale)
      ImageDrawer.draw(canvas, it, frame, paint, alignment = ImageAlignment.CENTER, null)
    }

    insets.recycle()
    frame.recycle()
  }
}
