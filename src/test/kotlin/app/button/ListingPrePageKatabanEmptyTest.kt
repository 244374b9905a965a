/*
 * Exercises the model-number search with a query that no catalog matches. Text is set and
 * submitted through the Compose semantics actions of the search field, and the page must then show
 * the walkthrough catalog message.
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
class ListingPrePageKatabanEmptyTest : ListingPrePage() {
    // A model number no catalog has: the search shows the empty state, no hit.
    @Test
    fun aModelNumberWithoutCatalogShowsTheEmptyState() {
        click(PRE_PAGE, activity.getString(R.string.listing_guide_kataban_title))
        val field = activity.getString(R.string.string_7f130614)
        waitFor { node(fragment(PRE_PAGE), field) != null }
        // SetText replaces the field's text as typing would; the field node is found by the text
        // of string_7f130614.
        node(fragment(PRE_PAGE), field)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("XYZ-0"))
        waitFor { node(fragment(PRE_PAGE), "XYZ-0") != null }
        // The node is looked up again by its new text, and its OnImeAction submits the search.
        node(fragment(PRE_PAGE), "XYZ-0")!!.config[SemanticsActions.OnImeAction].action!!.invoke()

        waitFor { node(fragment(PRE_PAGE), activity.getString(R.string.walkthrough_catalog_message)) != null }
    }
}
