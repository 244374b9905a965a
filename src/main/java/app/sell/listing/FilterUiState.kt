/*
 * A read-only contract for a filter screen: loading, submit and edit flags, item text, variants,
 * shipping info, and nullable per-index paths.
 */
package app.sell.listing

import app.itemdetail.CategoryFeature
import app.listing4.ItemStatus

interface FilterUiState {
    val isLoading: Boolean
    val isSubmitEnabled: Boolean
    val isEditable: Boolean
    val title: String

    val variants: List<CategoryFeature>
    val description: String
    val itemName: String
    val shippingInfo: ItemStatus?

    fun getPaths(index: Int): List<String>?
}
