package app.sizegroup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.itemdetail.SizeGroup

internal class SizeListScreenContent(
    private val onDismissRequest: () -> Unit,
    private val sizeGroupHeader: SizeListContent,
    private val content: Function2<SizeGroup, Boolean, Unit>,
) : Function2<LazyListScope, List<SizeGroup>, Unit> {
    override fun invoke(scope: LazyListScope, list: List<SizeGroup>) {
        // The clear item always comes first, even for an empty list.
        scope.item { ClearSizeSelectionItem(onDismissRequest) }
        scope.items(list) { sizeGroup ->
            SizeRowItem(sizeGroup, sizeGroupHeader, content)
        }
    }
}
