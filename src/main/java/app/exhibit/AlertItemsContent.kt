/*
 * Renders one row of a lazy list by choosing a composable for the DetailSearchState at the given
 * index. The list of states decides what each row shows. The form state and action holder supply
 * the data and callbacks those rows need. Every row sits in the same full-width, top-start Box.
 */
package app.exhibit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ListDimens
import app.ui.boundedWidth

class AlertItemsContent(
    private val items: List<DetailSearchState>,
    private val state: SalesFormState,
    private val onItemClick: (Int) -> Unit,
    private val actions: AlertStateHolder,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be inside items, or this lookup throws.
        val item = items[index]
        Box(
            modifier = Modifier
                .boundedWidth(ListDimens.touchTargetSize)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false,
        ) {
            when (item) {
                DetailSearchState.Loading -> {
                    val images = state.item.images
                    // Because remember is keyed on onItemClick, one adapter survives
                    // recompositions and a new one is built only when the callback changes.
                    val onImageClick = remember(onItemClick) { IntEventAdapter(onItemClick) }
                    ImageGrid(images = images, onImageClick = onImageClick)
                }
                DetailSearchState.Email -> CircularProgressIndicator()
                is DetailSearchState.Username -> TitleSource(item)
                is DetailSearchState.InfoItem ->
                    // The size row is hidden when no size was chosen.
                    if (item != DetailSearchState.InfoItem.Size ||
                        state.item.sizeId !in listOf(0, 19999) ||
                        (state.item.sizeId == 0 && state.item.sizeName.isNotEmpty())
                    ) {
                        // Rows other than Size always render. Size is skipped when sizeId is 0 or
                        // 19999, unless sizeId is 0 and sizeName is non-empty. So sizeId 19999
                        // hides it, sizeId 0 with an empty name hides it, and sizeId 0 with a name
                        // shows it.
                        ItemCard(state, item)
                    }

                DetailSearchState.Header -> ConfirmBar(state)
                DetailSearchState.Content -> ContentSection(state, actions)
                DetailSearchState.Footer -> Footer(actions)
                DetailSearchState.Terms -> {
                    // The button appears only while actions.options.loading is true; otherwise
                    // this row draws nothing.
                    if (actions.options.loading) {
                        InfoButton(
                            onClick =
                                remember(onItemClick) {
                                    ObjectEventInvoker(onItemClick)
                                }
                        )
                    }
                }

                is DetailSearchState.Location -> TextItem(state, item)
            }
        }
    }
}
