package app.feed2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import app.itemdetail.Category
import catalog.CatalogCompleteItem
import catalog.CatalogItem

/**
 * The model-number (kataban) search screen's state: the query, the step the screen shows, the
 * suggestions and search hits, the catalog item picked for its detail and that item's category
 * sizes, each with its loading or failure flag.
 */
class WalkthroughState {
    val query = mutableStateOf(TextFieldValue())

    /** Null until the search is opened; the screen ignores input while no step is selected. */
    var selectedStep: SearchMode? by mutableStateOf(null)

    /** Suggestions for the query being typed. */
    val suggestions = mutableStateOf<List<CatalogCompleteItem>>(emptyList())

    val results = mutableStateOf<List<CatalogItem>>(emptyList())
    val isLoading = mutableStateOf(false)

    /** The last search failed. */
    val hasError = mutableStateOf(false)

    /** The catalog item shown in the detail step. */
    val detailItem = mutableStateOf<app.catalog.CatalogItem?>(null)

    /** The detail's lookup is running. */
    val isDetailLoading = mutableStateOf(false)

    /** The detail's lookup failed. */
    val hasDetailError = mutableStateOf(false)

    /** The detail item's categories, from its top category down to its own. */
    val categories = mutableStateOf<List<Category>>(emptyList())

    /** Loading the categories failed, or the item has no category. */
    val hasCategoryError = mutableStateOf(false)

    /** The categories of the item the user chose, kept when the detail is left. */
    var chosenCategories: List<Category>? = null

    val interactionSource = MutableInteractionSource()

    /** Closes the search: the step, query, suggestions, hits and detail are cleared. */
    fun reset() {
        selectedStep = null
        query.value = TextFieldValue()
        suggestions.value = emptyList()
        results.value = emptyList()
        isLoading.value = false
        hasError.value = false
        detailItem.value = null
        isDetailLoading.value = false
        hasDetailError.value = false
        categories.value = emptyList()
        hasCategoryError.value = false
    }
}
