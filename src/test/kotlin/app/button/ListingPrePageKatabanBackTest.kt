package app.button

import jp.co.ixralia.fril.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ListingPrePageKatabanBackTest : ListingPrePage() {
    // Back from a hit's detail steps back to the hits, the query still in the field.
    @Test
    fun backFromAHitsDetailReturnsToTheHits() {
        openHitDetail()
        waitFor { node(fragment(PRE_PAGE), activity.getString(R.string.catalog_search_action_search)) != null }
        activity.onBackPressedDispatcher.onBackPressed()

        waitFor { node(fragment(PRE_PAGE), "4901234567894") != null }
        waitFor { node(fragment(PRE_PAGE), activity.getString(R.string.catalog_search_action_search)) == null }
    }
}
