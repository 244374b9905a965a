package jp.co.ixralia.fril.ui.mylist

import android.content.Intent
import app.itemdetail.ItemId
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.mylist.savedsearchconditionlist.SavedSearchConditionListScreenEvent
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import app.search.SearchType2

/**
 * Maps screen events to navigation: an item id opens item detail, a condition reruns that search.
 */
class SavedSearchConditionListEventHandler(private val activity: SavedSearchConditionListActivity) : (SavedSearchConditionListScreenEvent) -> Unit {
    override fun invoke(event: SavedSearchConditionListScreenEvent) {
        with(activity) {
            when (event) {
                is SavedSearchConditionListScreenEvent.ItemIdAction -> {
                    val itemId = event.itemId
                    // The detail screen reads these three keys; referer and rtg go as explicit
                    // null strings.
                    val intent = Intent(this, ItemDetailActivity::class.java).apply {
                        putExtra("item_id", ItemId(itemId))
                        putExtra("referer", null as String?)
                        putExtra("rtg", null as String?)
                    }
                    startActivity(intent)
                }
                is SavedSearchConditionListScreenEvent.ConditionAction -> {
                    // The saved-search type tells the result screen the search came from a stored
                    // condition rather than fresh input.
                    startActivity(
                        SearchResultActivity.IntentFactory.createIntent(
                            context = this,
                            condition = event.condition,
                            type = SearchType2.SAVED_SEARCH_CONDITION,
                        )
                    )
                }
            }
        }
    }
}
