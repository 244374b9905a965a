package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.ImglyState

/**
 * Text design panel state: the id of the design last picked in the layout list.
 */
class UiStateTextDesign : ImglyState() {
    var selectedId: String? = null
}
