package app.filter

import androidx.compose.foundation.lazy.LazyListScope
import app.listing4.BrandGroup

class FeedListBuilder(
    private val onItemClick:ListAction.() -> Unit,
    private val listState: ListState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            FilterPanel(
                onItemClick,
                onItemClick
            )

        }
        // Reading isExpanded.value here makes the list content depend on that state, so toggling
        // it rebuilds the items.
        if (listState.isExpanded.value) {
            lazyListScope.item {
                expand(
                    listState.items,
                    onItemClick,
                    null
                )
            }
            lazyListScope.item {
                BrandNameList(
                    listState.filters,
                    onItemClick,
                    onItemClick,
                    null
                )
            }
        }

        val spacing = ItemSpacing

        for (screen in listState.history) {
            // The when has no else branch, so every BrandGroup value needs its own branch here.
            when (screen.group) {
                BrandGroup.TwoColumn -> {
                    lazyListScope.item {
                        ResultListItem(
                            screen = screen,
                            onClickResult = onItemClick
                        )
                    }
                }
                BrandGroup.Ranking -> {
                    lazyListScope.item {
                        ResultListItemWithPadding(screen, onItemClick)
                    }
                }
            }
        }
    }
}
