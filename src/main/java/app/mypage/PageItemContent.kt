/*
 * Serves as lazy list item content. For an index, it casts that element of items to
 * MyPageSectionItem, so an element of another type throws, and passes it with the scope and click
 * callback to MenuItemRow.
 */
package app.mypage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * items の各要素を MenuItemRow で描画する
 */
internal class PageItemContent(
    private val items: Array<Any>,
    private val onItemClick: (MyPageSectionItem) -> Unit
) : (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        MyPageMenu.MenuItemRow(
            scope = scope,
            item = items[index] as MyPageSectionItem,
            onItemClick = onItemClick
        )
    }
}
