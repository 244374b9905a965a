/*
 * Sends the view model's selected category, wrapped in a one-item list, as a CategoriesLoaded
 * event.
 */
package app.category

import app.itemdetail.Category

class CategoryEmitReference(private val receiver: SelectMultipleChildCategoriesViewModel) :
        Function0<Unit> {

    override fun invoke() {
        with(receiver.eventChannel) {
            // Throws IllegalStateException when no category is selected, so nothing is sent.
            with(receiver.selectedCategory ?: throw IllegalStateException("Required value was null.")) {
                trySend(UiEvent.CategoriesLoaded(listOf<Category>(this)))
            }
        }
    }
}
