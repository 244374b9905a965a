package app.itemfeature

import app.itemdetail.CategoryFeature

/**
 * The confirmation screen's arguments carry the listing's feature fields as parcelable items; the
 * form hands over their field ids only, so the items go without names.
 */
fun toParcelableList(featureIds: List<Int>): ArrayList<CategoryFeature.Item> =
    featureIds.mapTo(ArrayList()) { CategoryFeature.Item(it, "") }
