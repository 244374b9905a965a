/*
 * Checks the pre-page's draft button. It shows the drafts page, and an EditLocalDraft action sent
 * on that page's transitionEvent channel must start EditLocalDraftActivity.
 */
package app.button

import app.draft.DraftsViewModel
import app.itemdetail.ItemDraft
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.EditLocalDraftActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ListingPrePageDraftTest : ListingPrePage() {
    @Test
    fun theDraftButtonOpensTheDraftsWhosePickIsEdited() {
        click(PRE_PAGE, activity.getString(R.string.draft))
        waitFor { pageViewModel<DraftsViewModel>() != null }
        // The pick is made by sending the action straight to the channel with trySend, which
        // doesn't suspend.
        pageViewModel<DraftsViewModel>()!!.transitionEvent.trySend(DraftsViewModel.DraftAction.EditLocalDraft(ItemDraft(localDraftId = "a", title = "Old coat", description = "", price = 1200)))

        // The activity starts only after the event is handled, so it is awaited before
        // nextStartedActivity takes it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(EditLocalDraftActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
