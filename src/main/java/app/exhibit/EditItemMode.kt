/*
 * Maps each item editing mode to its screen title string; both draft modes share one title.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import androidx.annotation.StringRes

enum class EditItemMode(
    @param:StringRes private val titleResId: Int,
) {
    AddItem(R.string.sell_now),
    EditItem(R.string.edit_item),
    EditLocalDraft(R.string.edit_draft),
    EditRemoteDraft(R.string.edit_draft),
    ;

    fun getTitleRes(): Int = titleResId
}
