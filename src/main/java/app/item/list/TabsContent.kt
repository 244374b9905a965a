/*
 * Emits one tab item per SellStatus, in declaration order, labeled from its title resource.
 */
package app.item.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.ui.components.TabItem
import com.google.accompanist.pager.PagerState
import sell.SellStatus

@Composable
internal fun TabsContent(
    tabState: PagerState,
    onSelect: Consumer<SellStatus>
) = SellStatus.entries.forEach {
    TabItem(
        label = stringResource(it.titleResId),
        onClick = remember(onSelect, it) { { onSelect(it) } },
        selected = it.ordinal == tabState.currentPage,
    )
}
