/*
 * Rebuilds a selection state on restore by turning the saved value back into a TextFieldValue and
 * pairing it with the feature and filter key given at construction.
 */
package app.feature

import androidx.compose.ui.text.input.TextFieldValue
import app.itemdetail.CategoryFeature

class SingleSelectStateFactory(
    private val feature: CategoryFeature,
    private val filterKey: String?
) : Function1<Any, SingleSelectionUiStateImpl> {

    override fun invoke(savedFilterQuery: Any): SingleSelectionUiStateImpl = SingleSelectionUiStateImpl(
        feature,
        filterKey,
        initialFilterQuery = TextFieldValue.Saver.restore(savedFilterQuery)!!
    )

}
