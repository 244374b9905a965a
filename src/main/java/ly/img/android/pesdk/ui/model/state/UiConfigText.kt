package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.DataSourceArrayList
import ui.items.AdjustmentOption

/** Text tool settings: the options the text tool lists. */
open class UiConfigText @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    val optionList by ValueDelegate(DataSourceArrayList<AdjustmentOption>(), revertStrategy = RevertStrategy.NONE)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigText> = object : Parcelable.Creator<UiConfigText> {
            override fun createFromParcel(source: Parcel): UiConfigText = UiConfigText(source)
            override fun newArray(size: Int): Array<UiConfigText?> = arrayOfNulls(size)
        }
    }
}
