package ly.img.android.pesdk.backend.decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * An image of the editor's lists and buttons, read from a drawable resource with the themed
 * context that the editor sets.
 */
class ImageSource private constructor(@DrawableRes private val resourceId: Int) : Parcelable {

    fun getResourceId(): Int = resourceId

    /**
     * The drawable, loaded with the editor's themed context.
     */
    fun getDrawable(): Drawable? = ContextCompat.getDrawable(requireContext(), resourceId)

    val bitmap: Bitmap?
        get() = getBitmap(-1, -1, false)

    /**
     * Renders the image at most [width] x [height] pixels, keeping its aspect ratio unless [exact]
     * is set; a size of -1 keeps the image's own size.
     */
    fun getBitmap(width: Int, height: Int, exact: Boolean): Bitmap? {
        val context = requireContext()
        val decoded = BitmapFactory.decodeResource(context.resources, resourceId)
        val drawable = if (decoded != null) BitmapDrawable(context.resources, decoded) else getDrawable() ?: return null
        val sourceWidth = max(drawable.intrinsicWidth, 1)
        val sourceHeight = max(drawable.intrinsicHeight, 1)
        var targetWidth = if (width > 0) width else sourceWidth
        var targetHeight = if (height > 0) height else sourceHeight
        if (!exact) {
            val scale = min(targetWidth / sourceWidth.toFloat(), targetHeight / sourceHeight.toFloat())
            targetWidth = max((sourceWidth * scale).roundToInt(), 1)
            targetHeight = max((sourceHeight * scale).roundToInt(), 1)
        }
        if (decoded != null) {
            return if (decoded.width == targetWidth && decoded.height == targetHeight) decoded
            else Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true)
        }
        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, targetWidth, targetHeight)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * The format by the resource file's extension, or null when it is no PNG, GIF or JPEG file.
     */
    fun getImageFormat(): ImageFileFormat? {
        val value = TypedValue()
        requireContext().resources.getValue(resourceId, value, true)
        val path = value.string?.toString()?.lowercase(Locale.ROOT) ?: return null
        return when {
            path.endsWith(".png") -> ImageFileFormat.PNG
            path.endsWith(".gif") -> ImageFileFormat.GIF
            path.endsWith(".jpg") || path.endsWith(".jpeg") -> ImageFileFormat.JPEG
            else -> null
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resourceId)
    }

    override fun equals(other: Any?): Boolean = other is ImageSource && other.resourceId == resourceId

    override fun hashCode(): Int = resourceId

    companion object {
        private var themedContext: Context? = null

        /**
         * Sets the themed context that resources are loaded with.
         */
        @JvmStatic
        fun setContextThemeWrapper(context: Context) {
            themedContext = context
        }

        private fun requireContext(): Context =
            themedContext ?: throw IllegalStateException("No editor context set for ImageSource")

        @JvmStatic
        fun create(@DrawableRes resourceId: Int): ImageSource = ImageSource(resourceId)

        @JvmField
        val CREATOR: Parcelable.Creator<ImageSource> = object : Parcelable.Creator<ImageSource> {
            override fun createFromParcel(source: Parcel): ImageSource = ImageSource(source.readInt())
            override fun newArray(size: Int): Array<ImageSource?> = arrayOfNulls(size)
        }
    }
}
