/*
 * Extends AppCompatImageView with one setter that turns an ImageSource into the drawable it
 * displays.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * An image view that shows an [ImageSource].
 */
open class ImageSourceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setImageSource(source: ImageSource?) {
        // A null source passes null to setImageDrawable, which clears the image.
        setImageDrawable(source?.getDrawable())
    }
}
