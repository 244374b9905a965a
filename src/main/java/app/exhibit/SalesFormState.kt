package app.exhibit

import android.util.SparseArray
import app.itemdetail.CategoryFeature
import app.itemdetail.ItemDraft
import androidx.compose.runtime.mutableStateOf

class SalesFormState(
    val mode: EditItemMode,
    categoryFeatureNames: List<CategoryFeature.Item>,
    initialItem: ItemDraft,
    initialCategoryNames: List<String>,
    initialShippingMethodName: String
) {
    /**
     * Backed by Compose state so that readers of item, categoryNames and shippingMethodName
     * recompose on change.
     */
    private val itemState = mutableStateOf(initialItem)

    private val categoryNamesState = mutableStateOf(initialCategoryNames)

    /**
     * Indexed by feature id; if two features share an id, the later name wins.
     */
    private val featureNames: SparseArray<String> = SparseArray<String>(categoryFeatureNames.size).apply {
        categoryFeatureNames.onEach { put(it.id, it.name) }
    }
    /**
     * An unknown id gives an empty string, never null.
     */
    fun getFeatureName(id: Int) = featureNames.get(id) ?: ""

    val categoryNames
        get() = categoryNamesState.value

    val item: ItemDraft
        get() = itemState.value

    private val shippingMethodNameState = mutableStateOf(initialShippingMethodName)

    val shippingMethodName
        get() = shippingMethodNameState.value
}
