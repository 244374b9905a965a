package app.button

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.CameraIconHolder
import app.icons.DraftIcon
import app.icons.folderOutline
import app.ui.DefaultHolder
import jp.co.ixralia.fril.R

/**
 * The pre-page's photo sources, one button each in declaration order (OptionList): an icon above
 * its label (ButtonLabelContent).
 */
enum class LabelSource(val icon: ImageVector, val res: Int) {
    Camera(with(CameraIconHolder) { DefaultHolder.getCameraIcon() }, R.string.listing_pre_page_take_photo),
    Album(DefaultHolder.folderOutline, R.string.listing_pre_page_choose_photos),
    Draft(DefaultHolder.DraftIcon, R.string.draft),
}
