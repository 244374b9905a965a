/*
 * Rebuilds a SalesFormState from the list that UiStateSaver writes: positions 0 to 3 hold the
 * mode, the draft, the category names and the shipping method name, while the feature names come
 * from the constructor.
 */
package app.exhibit

import app.itemdetail.CategoryFeature
import app.itemdetail.ItemDraft

class ListToStateRestorer(private val categories: List<CategoryFeature.Item>): (ArrayList<Any?>) -> SalesFormState {
    override fun invoke(p1: ArrayList<Any?>): SalesFormState {
        return SalesFormState(
            mode = p1[0] as EditItemMode,
            initialItem = p1[1] as ItemDraft,
            initialCategoryNames = p1[2] as List<String>,
            categoryFeatureNames = categories,
            initialShippingMethodName = p1[3] as String
        )
    }
}
