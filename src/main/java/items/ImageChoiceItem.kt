package items

import jp.co.ixralia.fril.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ui.items.AdjustmentOption

/**
 * A quick option with two images: [selectedSource] shows while [selected], else [normalSource].
 */
class ImageChoiceItem(type: Int) : AdjustmentOption() {
    var normalSource: ImageSource? = null
    var selectedSource: ImageSource? = null
    @JvmField
    var selected = false

    init {
        this.type = type
    }

    override fun getLayoutId(): Int = R.layout.imgly_list_item_selectable_image
}
