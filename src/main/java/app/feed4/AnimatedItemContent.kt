/*
 * Renders one row of the item list inside a lazy list. For a given index it reads the payload from
 * the screen state and wraps the row in a vertical show/hide animation. It then hands the
 * callbacks and the selected flag on to AnimatedSearchContent, which draws the row itself.
 */
package app.feed4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.itemlist.ui.FollowedUsersModel
import app.ui.IconLabelPair

internal class AnimatedItemContent(
    private val model: FollowedUsersModel.ItemDetailOrderScreenState,
    private val selected: Boolean,
    private val onEdit: IndexedItemAdapter,
    private val onDelete: IntValueAction,
    private val onSelect: IndexedConditionAdapter,
    private val onToggle: IndexedConditionToggleAdapter,
    private val onSectionChange: ItemRowAction,
    private val sectionState: IconLabelPair,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val item = model.get(index)
        // A row is shown while its hidden flag is false, so hiding an item collapses it in place
        // instead of dropping it from the list.
        val visible = !item.hidden.value
        val slideIn = expandVertically(expandFrom = Alignment.Top)
        val slideOut = shrinkVertically(shrinkTowards = Alignment.Top)
        AnimatedVisibility(
            visible,
            null,
            slideIn,
            slideOut,
            null,
            AnimatedSearchContent(selected, item, onEdit, index, onDelete, onSelect, onToggle, onSectionChange, sectionState),
            composer,
            200064,
            18,
        )
    }
}
