package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ui.items.CropItem

/** Aspect settings of the crop tool: its aspect list and whether the editor opens the tool by itself. */
open class UiConfigAspect @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /** When the editor opens the transform tool by itself. */
    enum class ForceCrop { SHOW_TOOL_NEVER, SHOW_TOOL_ALWAYS, SHOW_TOOL_WHEN_CROP_UNMATCHED }

    var forceCropMode: ForceCrop by setting(ForceCrop.SHOW_TOOL_NEVER)

    /** The aspects the crop tool offers. */
    @JvmField
    val aspectItems = DataSourceIdItemList<CropItem>()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigAspect> = object : Parcelable.Creator<UiConfigAspect> {
            override fun createFromParcel(source: Parcel): UiConfigAspect = UiConfigAspect(source)
            override fun newArray(size: Int): Array<UiConfigAspect?> = arrayOfNulls(size)
        }
    }
}
