/*
 * Holds the selection screen's Compose state: the filter query and the option list shown. Each
 * lives in its own MutableState, so composables reading them recompose on change. Options start as
 * the feature's full list.
 */
package app.feature

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.itemdetail.CategoryFeature

class SingleSelectionUiStateImpl(
    val feature: CategoryFeature,
    private val filterKey: String?,
    initialFilterQuery: TextFieldValue
) {

    private val filterQuery: MutableState<TextFieldValue> = mutableStateOf<TextFieldValue>(initialFilterQuery)

    private val options: MutableState<List<String>> = mutableStateOf(feature.options)

    private val isVisible: MutableState<Boolean> = mutableStateOf<Boolean>(true)

    fun getFilterQuery(): TextFieldValue = filterQuery.value

    fun setFilterQuery(query: TextFieldValue) { filterQuery.value = query }

    fun getOptions(): List<String> = options.value

    /**
     * Replaces only the displayed list; feature.options is left as it was.
     */
    fun setOptions(filtered: List<String>) { options.value = filtered }
}
