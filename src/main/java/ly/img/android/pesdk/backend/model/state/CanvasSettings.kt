/*
 * Holds two boolean canvas flags: moveSpritesWithoutSelection, false by default, and
 * autoSelectSprites, true by default. Each is stored through a setting delegate with
 * RevertStrategy.PRIMITIVE. The parcel constructor hands its parcel to ImglySettings.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * Additional configuration for the canvas.
 */
open class CanvasSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    private val moveSpritesWithoutSelectionDelegate = setting(false, RevertStrategy.PRIMITIVE, true)
    var moveSpritesWithoutSelection by moveSpritesWithoutSelectionDelegate

    private val autoSelectSpritesDelegate = setting(true, RevertStrategy.PRIMITIVE, true)
    var autoSelectSprites by autoSelectSpritesDelegate

    companion object {

        /**
         * This rebuilds instances through the parcel constructor, while the no-argument overload
         * passes null.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CanvasSettings> = object : Parcelable.Creator<CanvasSettings> {
            override fun createFromParcel(source: Parcel) = CanvasSettings(source)
            override fun newArray(size: Int) = arrayOfNulls<CanvasSettings>(size)
        }
    }
}
