/*
 * Holds the listing form's category, size, brand, shipping, sort and feature choices as Compose
 * snapshot state, so reads during composition recompose when a value changes. Parent and child
 * category ids are packed into one long, so updatePage replaces both in a single write, and the
 * getters unpack them. Feature values are kept per field id in a snapshot map. getFeatureEntries
 * turns that map back into a list for saving, filtered by the features currently listed for the
 * category. Each updatePage call also signals pageChannel so collectors can reload for the new
 * category.
 */
package app.sell.listing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.itemdetail.CategoryFeature
import app.listing4.ItemStatus
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class FilterState(
    initialParentCategoryId: Int = 0,
    initialCategoryId: Int = 0,
    initialCategoryName: String = "",
    initialFreeShipping: Boolean = false,
    initialFeatureShown: Boolean = false,
    initialSizeId: Int = 0,
    initialSizeName: String = "",
    initialBrandId: Int = 0,
    initialInformalBrandId: Int = 0,
    initialBrandName: String = "",
    initialSortFlag: Boolean = false,
    initialSortOrder: ItemStatus? = null,
    initialCategoryFeatureValues: List<CategoryFeature.FeatureValue> = emptyList(),
) : FilterUiState {

    // Parent category id in the upper 32 bits, category id in the lower 32 bits.
    private var categoryIds by mutableLongStateOf(
        (initialParentCategoryId.toLong() shl 32) or (initialCategoryId.toLong() and 0xffffffffL)
    )

    override var categoryName: String by mutableStateOf(initialCategoryName)

    override var isFreeShipping: Boolean by mutableStateOf(initialFreeShipping)

    override var isFeatureShown: Boolean by mutableStateOf(initialFeatureShown)

    var sizeId: Int by mutableIntStateOf(initialSizeId)

    override var sizeName: String by mutableStateOf(initialSizeName)

    var brandId: Int by mutableIntStateOf(initialBrandId)

    var informalBrandId: Int by mutableIntStateOf(initialInformalBrandId)

    override var brandName: String by mutableStateOf(initialBrandName)

    override var isSortFlag: Boolean by mutableStateOf(initialSortFlag)

    override var sortOrder: ItemStatus? by mutableStateOf(initialSortOrder)

    override var categoryFeatureValues: List<CategoryFeature> by mutableStateOf(emptyList())

    /**
     * Only non-empty value lists are stored, so a field with no values reads back as the empty
     * list from getFeatureValues rather than as a stored entry.
     */
    private val featureValues = SnapshotStateMap<Int, List<String>>().apply {
        initialCategoryFeatureValues.forEach { featureValue ->
            if (featureValue.values.isNotEmpty()) {
                put(featureValue.fieldId, featureValue.values)
            }
        }
    }

    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit never fails or suspends: quick repeated
     * page updates collapse into the latest pending signal instead of queuing.
     */
    val pageChannel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val parentCategoryId: Int
        get() = (categoryIds shr 32).toInt()

    /**
     * The mask keeps only the lower 32 bits, and toInt restores the sign, so a stored category id
     * of -1 (0xffffffff) reads back as -1.
     */
    val categoryId: Int
        get() = (categoryIds and 0xffffffffL).toInt()

    /**
     * Returns the feature values in the shape that is saved and restored through the screen state.
     */
    fun getFeatureEntries(): List<CategoryFeature.FeatureValue> {
        // categoryFeatureValues starts empty whatever was passed in, so until it is set every
        // stored entry is returned as is, in map order.
        return if (categoryFeatureValues.isEmpty()) {

            featureValues.map { entry -> CategoryFeature.FeatureValue(entry.key, entry.value) }
        } else {

            // Once features are known, only those with non-empty stored values are kept, in the
            // order of categoryFeatureValues; stored entries for other field ids are dropped.
            categoryFeatureValues.mapNotNull { feature ->
                featureValues[feature.id]
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { CategoryFeature.FeatureValue(feature.id, it) }
            }
        }
    }

    override fun getFeatureValues(id: Int): List<String> {
        return featureValues[id] ?: emptyList()
    }

    fun updatePage(
        parentCategoryId: Int,
        categoryId: Int,
    ) {
        // Without the mask a negative categoryId would sign-extend and overwrite the parent bits;
        // for example parent 3 and child -1 give 0x00000003ffffffff.
        categoryIds = (parentCategoryId.toLong() shl 32) or (categoryId.toLong() and 0xffffffffL)
        // Signals after the ids change, so a collector that reacts to the signal reads the new
        // ids.
        pageChannel.tryEmit(Unit)
    }
}
