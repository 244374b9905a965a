/*
 * Renders size groups as lazy-list rows, each showing the group name in a label and passing its
 * SizeGroup to the click handler.
 */
package app.sizegroup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.itemdetail.SizeGroup
import app.ui.LabelledText
import jp.co.ixralia.fril.R

/**
 * Being a function type, an instance can be invoked with a LazyListScope like a lambda, with the
 * click handler fixed at construction.
 */
class SizeListContent(
    private val onSizeGroupClick: (SizeGroup) -> Unit
) : (LazyListScope, List<SizeGroup>) -> Unit {
    override fun invoke(scope: LazyListScope, sizeGroups: List<SizeGroup>) {
        scope.items(sizeGroups) { sizeGroup ->
            SizeGroupItem(sizeGroup, onSizeGroupClick)
        }
    }
}

/** One size group row: its label, clickable as a whole. */
@Composable
private fun SizeGroupItem(sizeGroup: SizeGroup, onSizeGroupClick: (SizeGroup) -> Unit) {
    // A null group name is shown as an empty string.
    LabelledText(
        text = stringResource(R.string.label_size_with_group, sizeGroup.name ?: ""),
        modifier = Modifier.clickable { onSizeGroupClick(sizeGroup) },
    )
}
