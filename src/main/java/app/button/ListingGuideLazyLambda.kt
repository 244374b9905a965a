package app.button

import androidx.compose.foundation.lazy.LazyListScope
import app.listing4.PercentOption
import app.search.SearchCondition

// Kind 0 fills the listing guide list; any other kind sets the percent filter on a search condition.
internal class ListingGuideLazyLambda(
    private val kind: Int,
    private val callback: Any?
) : (Any) -> Any {

    /**
     * Callback and receiver are cast unchecked, so a kind that does not match the actual types
     * throws ClassCastException.
     */
    override fun invoke(receiver: Any): Any {
        if (kind == 0) {
            with(receiver as LazyListScope) {
                // Item order here is the on-screen order: header, sources, footer, info heading,
                // item codes, notice heading, guide types.
                item(content = ListingGuideComposables.headerLambda)
                val onAction = callback as (ListingGuideAction) -> Unit
                item { ListingGuideSourcesItem(onAction).apply { Content() } }
                item { ListingGuideFooterItem(onAction).apply { Content() } }
                item(content = ListingGuideComposables.infoLambda)
                // Row count follows the enum size, so adding an entry adds a row with no other
                // change.
                items(ItemCodeType.entries.size) { index ->
                    ItemCodeItem(onAction).apply { Content(index) }
                }
                item(content = ListingGuideComposables.noticeLambda)
                items(ListingGuideType.entries.size) { index ->
                    ListingGuideTypeItem(onAction).apply { Content(index) }
                }
            }
            return Unit
        } else {
            // Returns a new condition with only the percent filter changed; the receiver is left
            // as it was.
            return (receiver as SearchCondition).copy(
                superKangenFilter = callback as PercentOption?
            )
        }
    }
}
