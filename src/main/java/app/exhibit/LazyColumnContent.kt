/*
 * Builds the confirmation screen's lazy column in a fixed order. First come an optional expandable
 * section, a button item and one block per FormValue entry, then confirmation-mode, optional
 * commission and fee items. Each block has one item per field, with content type from
 * ItemIndexMapper and content from AlertItemsContent.
 */
package app.exhibit

import androidx.compose.foundation.lazy.LazyListScope

class LazyColumnContent(
    private val state: AlertStateHolder,
    private val onItemClick: (FieldItem) -> Unit,
    private val formState: SalesFormState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The expandable section and the commission item are both added only while uiState.loading
        // is true.
        if (state.uiState.loading) {
            scope.item {
                ExpandableSection(state, onItemClick)
            }
        }

        scope.item(content = DialogButtonComposables.itemContent)

        FormValue.entries.forEach {
            // 詳細情報が空のときはそのセクションを出さない
            if (!(it == FormValue.DetailedInfo && formState.item.detailedInfo.isEmpty())) {
                // fields() is read once, so the same list supplies the count, content type and
                // item content and they stay in step.
                val boxedFields = it.fields()
                scope.items(
                    count = boxedFields.size,
                    contentType = ItemIndexMapper(ItemFormatter(0), boxedFields),
                    itemContent = AlertItemsContent(boxedFields, formState, onItemClick, state)
                )
            }
        }
        scope.item {
            ConfirmationModeItem(state, onItemClick)
        }

        if (state.uiState.loading) {
            scope.item {
                CommissionItem(state, onItemClick)
            }
        }

        scope.item {
            FeeItem(state, onItemClick)
        }
    }
}
