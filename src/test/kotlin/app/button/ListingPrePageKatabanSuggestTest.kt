/*
 * Checks that a partial model number typed into the search field brings up the full code as a
 * suggestion. Clicking that suggestion must run a search whose results include the item titled
 * "Field guide".
 */
package app.button

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import jp.co.ixralia.fril.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ListingPrePageKatabanSuggestTest : ListingPrePage() {
    // Typing part of a model number suggests the full one; tapping it searches it.
    @Test
    fun aTappedSuggestionSearchesItsModelNumber() {
        click(PRE_PAGE, activity.getString(R.string.listing_guide_kataban_title))
        val field = activity.getString(R.string.string_7f130614)
        waitFor { node(fragment(PRE_PAGE), field) != null }
        node(fragment(PRE_PAGE), field)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("49012"))
        click(PRE_PAGE, "4901234567894")

        // "Field guide" is the hit that the search for the full code must return.
        waitFor { node(fragment(PRE_PAGE), "Field guide") != null }
    }
}
