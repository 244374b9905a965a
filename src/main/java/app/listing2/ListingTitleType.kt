/*
 * Maps each listing screen mode to its title string. Both add modes share one title, and both
 * draft modes share another.
 */
package app.listing2

import androidx.annotation.StringRes
import jp.co.ixralia.fril.R

enum class ListingTitleType(@StringRes val titleResId: Int) {
    AddItem(R.string.text_title_list_item),
    AddItemGuest(R.string.text_title_list_item),
    EditItem(R.string.text_title_update_item),
    EditLocalDraft(R.string.text_title_update_draft),
    EditRemoteDraft(R.string.text_title_update_draft);
}
