/*
 * Checks the model-number route. A hit's detail page must show the catalog price 1,500, and its
 * search action must then open the form filled for the Kataban method.
 */
package app.button

import app.itemdetail.ListingMethod
import jp.co.ixralia.fril.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ListingPrePageKatabanTest : ListingPrePage() {
    @Test
    fun theModelNumberRowSearchesAndItsAcceptedHitFillsTheForm() {
        openHitDetail()
        // The detail shows the looked-up catalog's suggested price.
        waitFor { node(fragment(PRE_PAGE), "1,500") != null }
        click(PRE_PAGE, activity.getString(R.string.catalog_search_action_search))

        assertFormFilled(ListingMethod.Kataban)
    }
}
