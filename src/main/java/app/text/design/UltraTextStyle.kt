/*
 * Uppercase style variant without a particle overlay: createExtraLayout returns null, so this
 * override ignores the inherited layout observable.
 */
package app.text.design

import android.os.Parcel
import android.os.Parcelable
import particles.ParticleDrawer

class UltraTextStyle : UppercaseTextStyle {
    override fun createExtraLayout(): ParticleDrawer? = null

    constructor(parcel: Parcel) : super(parcel)
    constructor(name: String, fontIds: List<String>) : super(name, fontIds)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UltraTextStyle> = object : Parcelable.Creator<UltraTextStyle> {
            // Padding is zeroed only on parcel restore, after the parent constructor set 0.1 per
            // side; the name constructor keeps that padding.
            override fun createFromParcel(source: Parcel): UltraTextStyle =
                UltraTextStyle(source).apply {
                    padding.set(0F, 0F, 0F, 0F)
                }

            override fun newArray(size: Int): Array<UltraTextStyle?> = arrayOfNulls(size)
        }

        val fontIds = listOf(
            "imgly_font_ultra",
        )
    }
}
