/*
 * Saves the mode, item, category names and shipping name as a list, in the order
 * ListToStateRestorer reads them.
 */
package app.exhibit

import androidx.compose.runtime.saveable.SaverScope

object UiStateSaver: (SaverScope, SalesFormState) -> List<Any?> {
    override fun invoke(p1: SaverScope, p2: SalesFormState): List<Any?> {
        return arrayListOf(p2.mode, p2.item, p2.categoryNames, p2.shippingMethodName)
    }
}
