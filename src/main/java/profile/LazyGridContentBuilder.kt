/*
 * Each full-width piece gets a span lambda that returns GridItemSpan(columnCount), so with 2
 * columns the header, the empty item and the footer each take both cells.
 */
package profile

/**
 * Fills the profile's lazy grid: a header, then the items and a footer,
 * or an empty item when there is nothing to show and nothing is loading.
 */
class LazyGridContentBuilder(
    val items: List<Any?>,
    val loadState: ActionHandlers,
    val columnCount: Int,
    val itemProvider: EditFormState,
    val itemCallback: ProfileShopStateHolder,
    val onFooterClick: (Any?) -> Unit,
    val onEmptyClick: () -> Unit,
    val onHeaderClick: () -> Unit,
    val onItemClick: (Any?) -> Unit,
) : Function1<n0.M_2, Unit> {
    override fun invoke(lazyGrid: n0.M_2) {
        val columns = columnCount
        lazyGrid.c(
            null,
            ItemPaddingLambda(columns),
            null,
            O0.a_2(
                865802490,
                true,
                ProfileItemContent2(
                    itemProvider,
                    itemCallback,
                    onFooterClick,
                    onEmptyClick,
                    onHeaderClick,
                ),
            ),
        )
        // With no items, the footer is skipped. While loading, only the header is added; otherwise
        // ProfileItemComposables.profileItem follows it.
        if (items.isEmpty()) {
            if (!loadState.isLoading) {
                lazyGrid.c(null, ItemGapLambda(columns), null, ProfileItemComposables.profileItem)
            }
            return
        }
        // items.size sets the count, and the same list is given to both IndexedItemLambda and
        // ProfileActionItemContent.
        lazyGrid.e(
            items.size,
            IndexedItemLambda(NullResultLambda.INSTANCE, items),
            O0.a_2(699646206, true, ProfileActionItemContent(items, onItemClick)),
        )
        lazyGrid.c(null, ItemSpacerLambda(columns), null, O0.a_2(1844835327, true, ProfileLoadingItem(loadState)))
    }
}
