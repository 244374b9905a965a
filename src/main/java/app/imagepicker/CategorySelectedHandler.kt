/*
 * Applies a picked category: records its parent id and own id in categoryState, then passes the
 * change to inventory in a coroutine.
 */
package app.imagepicker

import app.itemdetail.Category
import app.listing2.ListingViewModel
import app.listing2.TextFieldContent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CategorySelectedHandler(private val receiver: ListingViewModel) : (Category) -> Unit {
    override fun invoke(selectedCategory: Category) {
        // This is read before the update, so TextFieldContent gets the old id together with the
        // new selection.
        val previousCategoryId = receiver.screenModel.categoryState.categoryId.value
        receiver.screenModel.categoryState.setSelectedCategoryIds(
            selectedCategory.parentId,
            selectedCategory.id,
        )
        receiver.viewModelScope.launch {
            receiver.inventory(
                TextFieldContent(receiver.screenModel.categoryState, selectedCategory, previousCategoryId)
            )
        }
    }
}
