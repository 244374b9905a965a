/*
 * Turns saved-search screen events into navigation from the activity. An item event opens item
 * detail through ItemDetailActivity.createIntent. A condition event opens search results for that
 * condition. Here both branches use factory methods instead of building intents by hand.
 */
package jp.co.ixralia.fril.ui.mylist

import jp.co.ixralia.fril.ui.search.SearchResultActivity
import android.content.Intent
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.mylist.savedsearchconditionlist.SavedSearchConditionListScreenEvent
import app.search.SearchType2

class SavedSearchConditionListEventHandler(private val activity: SavedSearchConditionListActivity) : (SavedSearchConditionListScreenEvent) -> Unit {
    override fun invoke(event: SavedSearchConditionListScreenEvent) {
        with(activity) {
            when (event) {
                is SavedSearchConditionListScreenEvent.ItemIdAction -> {
                    // The detail screen goes without referer and rtg.
                    startActivity(ItemDetailActivity.createIntent(this, event.itemId, null, null))
                }
                is SavedSearchConditionListScreenEvent.ConditionAction -> {
                    // The event's condition goes through unchanged, with
                    // SearchType2.SAVED_SEARCH_CONDITION as the type. Named arguments keep the
                    // parameters from being mixed up.
                    startActivity(
                        SearchResultActivity.SearchResultIntents.createIntent(
                            context = this,
                            searchCondition = event.condition,
                            type = SearchType2.SAVED_SEARCH_CONDITION,
                        )
                    )
                }
            }
        }
    }
}
