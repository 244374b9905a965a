package app.sizegroup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.itemdetail.SizeGroup

/**
 * Implemented as a function object so it can be passed wherever a list-builder lambda is expected.
 */
class SizeListContent(
    private val onSizeGroupClick: (SizeGroup) -> Unit
) : (LazyListScope, List<SizeGroup>) -> Unit {
    override fun invoke(scope: LazyListScope, sizeGroups: List<SizeGroup>) {
        // The list has no item keys, so items are tracked by position.
        scope.items(sizeGroups) { sizeGroup ->
            SizeGroupItem(sizeGroup, onSizeGroupClick)
        }
    }
}
