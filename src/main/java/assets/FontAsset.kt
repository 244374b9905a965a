package assets

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import ly.img.android.AppEnvironment

/**
 * A font of the editor, read from the app's assets at [assetPath]. A font without a file, or
 * whose file can't be read, draws with the default typeface.
 */
class FontAsset : Asset {

    val assetPath: String?

    constructor(id: String, assetPath: String?) : super(id) {
        this.assetPath = assetPath
    }

    constructor(parcel: Parcel) : super(parcel) {
        this.assetPath = parcel.readString()
    }

    override val configType: Class<out Asset>
        get() = FontAsset::class.java

    private val typefaceLazy: Lazy<Typeface> = lazy {
        val path = assetPath
        if (path.isNullOrEmpty()) {
            Typeface.DEFAULT
        } else {
            try {
                Typeface.createFromAsset(AppEnvironment.getContext().assets, path)
            } catch (e: RuntimeException) {
                Typeface.DEFAULT
            }
        }
    }

    /** The typeface, read on first use. */
    val typeface: Typeface
        get() = typefaceLazy.value

    /** Whether the typeface has been read already. */
    fun isLoaded(): Boolean = typefaceLazy.isInitialized()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(assetPath)
    }

    override fun equals(other: Any?): Boolean =
        other is FontAsset && other.id == id && other.assetPath == assetPath

    override fun hashCode(): Int = 31 * id.hashCode() + (assetPath?.hashCode() ?: 0)

    companion object {
        /** The device's font. */
        @JvmField
        val SYSTEM_FONT = FontAsset("system_font", null)

        /** The font of a text that names none. */
        @JvmField
        val DEFAULT_FONT = SYSTEM_FONT

        /** The text that font previews show. */
        @JvmField
        var previewText: String = "Abc"

        @JvmField
        val CREATOR: Parcelable.Creator<FontAsset> = object : Parcelable.Creator<FontAsset> {
            override fun createFromParcel(source: Parcel): FontAsset = FontAsset(source)

            override fun newArray(size: Int): Array<FontAsset?> = arrayOfNulls(size)
        }
    }
}
