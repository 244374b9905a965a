/*
 * Holds one integer theme value, defaulting to 0, as an ImglySettings entry. An instance can be
 * built empty or rebuilt from a Parcel through CREATOR.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class UiConfigTheme : ImglySettings {

    @JvmField
    val themeSettings: ImglySettings.ValueDelegate<Int> = ImglySettings.ValueDelegate(
        0,
        Int::class.javaObjectType,
        RevertStrategy.NONE,
        false,
        arrayOf<String>(),
        null,
        null,
        null,
        null,
        null,
    )

    /**
     * Read-only; each read goes through the themeSettings delegate, so the value comes from that
     * field.
     */
    val theme: Int by themeSettings

    constructor()

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigTheme> = object : Parcelable.Creator<UiConfigTheme> {
            // Rebuilds through the Parcel constructor, which hands the whole parcel to the
            // ImglySettings constructor.
            override fun createFromParcel(source: Parcel): UiConfigTheme {
                return UiConfigTheme(source)
            }

            override fun newArray(size: Int): Array<UiConfigTheme?> {
                return arrayOfNulls(size)
            }
        }
    }
}
