/*
 * Lays out and draws a single image as the only line of a text-design layout. The layout gets an
 * empty StringList, so createLines yields one LineItem with empty text spanning the text frame.
 * drawContent paints the image into that same frame. The companion holds shared image sources:
 * three watercolour ink drawables, plus icon images that are given as raw resource ids.
 */
package app.image2

import app.geometry.MultiRect
import lines.LineItem
import lines.LineLayout
import app.textdesign.TextDesignAttributes
import text.measure.StringList
import imagedraw.ImageAlignment
import imagedraw.ImageDrawer
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import jp.co.ixralia.fril.R
import ly.img.android.pesdk.backend.decoder.ImageSource

class ImageStickerElement(
    relativeWidth: Float,
    borderWidth: Float,
    val image: ImageSource,
    val centerImage: Boolean,
) : LineLayout(StringList(), relativeWidth, TextDesignAttributes.DEFAULT) {

    init {
        // The border width is kept on the inherited style rather than in a field of this class.
        style.borderWidth = borderWidth
    }

    override fun createLines(): ArrayList<LineItem> {
        // Always exactly one line, with no text, covering the whole frame; the image fills it in
        // drawContent.
        return arrayListOf(
            LineItem(
                "",
                MultiRect.obtainCopy(textFrame),
                attributes.font
            )
        )
    }

    override fun drawContent(canvas: Canvas) {
        val bounds = textFrame
        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
        // SRC_IN keeps the image's alpha and replaces its colours with the tint, so the image acts
        // as a mask in the tint colour.
        paint.colorFilter = PorterDuffColorFilter(attributes.tintColor, PorterDuff.Mode.SRC_IN)
        // centerImage selects CENTER alignment; otherwise the image is fitted to the bounds.
        ImageDrawer.draw(
            canvas,
            image = image,
            boundingBox = bounds,
            backingPaint = paint,
            alignment = if (centerImage) ImageAlignment.CENTER else ImageAlignment.FIT,
            null
        )
    }

    companion object {
        @JvmField
        val firstInkSource: ImageSource = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_01)

        @JvmField
        val secondInkSource: ImageSource = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_02)

        @JvmField
        val thirdInkSource: ImageSource = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_03)

        @JvmField
        val rotateIcon: ImageSource = ImageSource.create(2131231352)

        @JvmField
        val flipIcon: ImageSource = ImageSource.create(2131231353)

        @JvmField
        val scaleIcon: ImageSource = ImageSource.create(2131231356)

        @JvmField
        val deleteIcon: ImageSource = ImageSource.create(2131231357)

        @JvmField
        val editIcon: ImageSource = ImageSource.create(2131231349)

        @JvmField
        val moveIcon: ImageSource = ImageSource.create(2131231350)

        @JvmField
        val resizeIcon: ImageSource = ImageSource.create(2131231351)
    }
}
