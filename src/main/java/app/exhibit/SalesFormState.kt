/*
 * Holds the editable listing form as Compose state. The draft item, the category names and the
 * shipping method name each sit in a mutableStateOf behind a var, so reading them during
 * composition subscribes to changes and assigning to them triggers recomposition. Feature names
 * are indexed by id into a SparseArray once, at construction. create builds the first state from
 * the SavedStateHandle, and saver stores the mode, item, category names and shipping name through
 * UiStateSaver, then rebuilds with ListToStateRestorer using the features it is given.
 */
package app.exhibit

import android.util.SparseArray
import app.itemdetail.CategoryFeature
import app.itemdetail.ItemDraft
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.SavedStateHandle

class SalesFormState(
    val mode: EditItemMode,
    categoryFeatureNames: List<CategoryFeature.Item>,
    initialItem: ItemDraft,
    initialCategoryNames: List<String>,
    initialShippingMethodName: String
) {
    private val itemState = mutableStateOf(initialItem)

    private val categoryNamesState = mutableStateOf(initialCategoryNames)

    /**
     * Sized to the list; if an id repeats, put overwrites it, so the later name wins.
     */
    private val featureNames: SparseArray<String> = SparseArray<String>(categoryFeatureNames.size).apply {
        categoryFeatureNames.onEach { put(it.id, it.name) }
    }
    /**
     * An unknown id gives an empty string instead of null.
     */
    fun getFeatureName(id: Int) = featureNames.get(id) ?: ""

    var categoryNames
        get() = categoryNamesState.value
        set(value) { categoryNamesState.value = value }

    var item: ItemDraft
        get() = itemState.value
        set(value) { itemState.value = value }

    private val shippingMethodNameState = mutableStateOf(initialShippingMethodName)

    var shippingMethodName
        get() = shippingMethodNameState.value
        set(value) { shippingMethodNameState.value = value }

    companion object {
        /** Saves through UiStateSaver; the feature names are not saved but handed to the restorer. */
        @Suppress("UNCHECKED_CAST")
        fun saver(categoryFeatures: List<CategoryFeature.Item>): Saver<SalesFormState, Any> =
            Saver(save = { UiStateSaver(this, it) }, restore = { ListToStateRestorer(categoryFeatures)(ArrayList(it as List<Any?>)) })

        /** The first state of the confirmation screen: the draft from its arguments, names not loaded yet. */
        fun create(mode: EditItemMode, savedStateHandle: SavedStateHandle) = SalesFormState(
            mode = mode,
            categoryFeatureNames = savedStateHandle.get<List<CategoryFeature.Item>>("category_features").orEmpty(),
            initialItem = requireNotNull(savedStateHandle.get<ItemDraft>("item_draft")) { "item_draft must be set." },
            initialCategoryNames = emptyList(),
            initialShippingMethodName = "",
        )
    }
}
