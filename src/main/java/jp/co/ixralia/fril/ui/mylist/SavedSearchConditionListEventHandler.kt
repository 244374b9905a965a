package jp.co.ixralia.fril.ui.mylist

import android.content.Intent
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.mylist.savedsearchconditionlist.SavedSearchConditionListScreenEvent
import app.search.SearchType2

/**
 * Maps screen events to navigation: an item id opens item detail, a condition reruns that search.
 */
class SavedSearchConditionListEventHandler(private val activity: SavedSearchConditionListActivity) : (SavedSearchConditionListScreenEvent) -> Unit {
    override fun invoke(event: SavedSearchConditionListScreenEvent) {
        with(activity) {
            when (event) {
                is SavedSearchConditionListScreenEvent.ItemIdAction -> {
                    // The detail screen goes without referer and rtg.
                    startActivity(ItemDetailActivity.createIntent(this, event.itemId, null, null))
                }
                is SavedSearchConditionListScreenEvent.ConditionAction -> {
                    // The saved-search type tells the result screen the search came from a stored
                    // condition rather than fresh input. Opened by class name, with the extras its
                    // intent factory puts, until the result screen is built.
                    startActivity(
                        Intent().setClassName(this, SEARCH_RESULT_ACTIVITY)
                            .putExtra("search_condition", event.condition)
                            .putExtra("search_type", SearchType2.SAVED_SEARCH_CONDITION)
                            .putExtra("auto_complete_type", null as java.io.Serializable?)
                            .putExtra("save_to_history", false)
                    )
                }
            }
        }
    }

    private companion object {
        const val SEARCH_RESULT_ACTIVITY = "jp.co.ixralia.fril.ui.search.SearchResultActivity"
    }
}
