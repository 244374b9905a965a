/*
 * Captures the listing form state, three callbacks and an enabled flag. It renders PriceSection
 * with them each time it is invoked as a composable.
 */
package app.listing2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import app.sell.listing.ListingFormState
import jp.co.ixralia.fril.ui.listing.ListingAction
import jp.co.ixralia.fril.ui.listing.PriceSection

/**
 * isEnabled is fixed at construction, so showing the section in a different enabled state needs a
 * new instance.
 */
class ListingFormLambda(
    private val uiState: ListingFormState,
    private val onCategorySelect: (TextFieldValue) -> Unit,
    private val onToggle: (Boolean) -> Unit,
    private val onItemClick: (ListingAction) -> Unit,
    private val isEnabled: Boolean
) {
    @Composable
    operator fun invoke() {
        PriceSection(
            uiState = uiState,
            onCategorySelect = onCategorySelect,
            onToggle = onToggle,
            onItemClick = onItemClick,
            isEnabled = isEnabled
        )
    }
}
