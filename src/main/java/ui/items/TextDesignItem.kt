package ui.items

import jp.co.ixralia.fril.R
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem

/**
 * A text design in the text design tool's list, found by its id.
 */
class TextDesignItem(id: String, labelRes: Int, imageSource: ImageSource) : AbstractIdItem(id, labelRes, imageSource) {

    override fun getLayoutRes(): Int = R.layout.imgly_list_item_sticker
}
