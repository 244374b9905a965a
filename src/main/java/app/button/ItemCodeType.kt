/*
 * Defines the two item-code kinds. Each carries string resources for its title and description
 * plus an icon.
 */
package app.button

import jp.co.ixralia.fril.R

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.BarcodeScanIconHolder
import app.icons.search
import app.ui.DefaultHolder

/**
 * Rows look entries up by index, so the declaration order here sets the order of the rows.
 */
enum class ItemCodeType(val titleResId: Int, val descriptionResId: Int, val icon: ImageVector) {
    Barcode(
        R.string.listing_guide_barcode_title,
        R.string.listing_guide_barcode_description,
        with(BarcodeScanIconHolder) { DefaultHolder.getBarcodeScanIcon() }
    ),
    Kataban(
        R.string.listing_guide_kataban_title,
        R.string.listing_guide_kataban_description,
        DefaultHolder.Instance.search
    )
}
