/*
 * Draws the body of one animated row by calling ItemMenus.ItemRow with the payload and small
 * callback objects. Each callback object binds the row's index, and where needed its payload, to a
 * shared handler, so ItemRow can fire short callbacks without knowing its position.
 */
package app.feed4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.itemlist.ui.FollowedUsersModel
import app.itemlist.ui.ItemMenus
import app.ui.IconLabelPair

internal class AnimatedSearchContent(
    private val visible: Boolean,
    private val item: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload,
    private val onEdit: IndexedItemAdapter,
    private val index: Int,
    private val onDelete: IntValueAction,
    private val onSelect: IndexedConditionAdapter,
    private val onToggle: IndexedConditionToggleAdapter,
    private val onSectionChange: ItemRowAction,
    private val sectionState: IconLabelPair,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        // The same flag drives both rowModifier and ItemRow's own flag parameter;
        // AnimatedItemContent fills it with its selected value.
        val animationModifier = rowModifier(visible, composer, 0)
        // Adds an 8 dp gap beneath every row.
        val paddedModifier = animationModifier.padding(bottom = 8.dp)
        ItemMenus.ItemRow(
            item,
            ItemActionCallback(onEdit, index, item),
            IndexCallback(onDelete, index),
            ItemAction(onSelect, index, item),
            ItemToggleCallback(onToggle, index, item),
            SectionItemCallback(onSectionChange, index),
            paddedModifier,
            visible,
            sectionState,
            composer,
            0,
            0,
        )
    }
}
