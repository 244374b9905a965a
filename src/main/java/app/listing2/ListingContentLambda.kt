/*
 * Wraps the item edit form as a composable that can be invoked. The form state and six change or
 * click callbacks are captured at construction and passed unchanged to ItemEditForm on every call.
 */
package app.listing2

import androidx.compose.runtime.Composable
import app.sell.listing.ListingFormState
import jp.co.ixralia.fril.ui.listing.ItemEditForm
import jp.co.ixralia.fril.ui.listing.ListingAction

/**
 * uiState is a constructor field, so showing changed form state needs a new instance. Invoking an
 * old instance again renders the state it captured.
 */
class ListingContentLambda(
    private val uiState: ListingFormState,
    private val onTitleChange: (String) -> Unit,
    private val onPriceChange: (Boolean) -> Unit,
    private val onDescriptionChange: (String) -> Unit,
    private val onConditionChange: (Boolean) -> Unit,
    private val onCategoryClick: (ListingAction) -> Unit,
    private val onSizeChange: (Int, Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        ItemEditForm(
            uiState = uiState,
            onTitleChange = onTitleChange,
            onPriceChange = onPriceChange,
            onDescriptionChange = onDescriptionChange,
            onConditionChange = onConditionChange,
            onCategoryClick = onCategoryClick,
            onSizeChange = onSizeChange
        )
    }
}
