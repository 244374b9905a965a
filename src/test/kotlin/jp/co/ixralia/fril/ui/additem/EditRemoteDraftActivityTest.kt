/*
 * Opens a server-stored draft from the drafts list under Robolectric and lists it. Server draft 5
 * for user 7 is seeded in the stub, and the drafts view model is sent EditRemoteDraft(5). The
 * editor built from the resulting intent loads that draft into its form. The test confirms past
 * the once-only identity notice, waits for the seller's verification status and presses sell. It
 * then checks that the stub holds one listed item with the draft's title, price 1800 and owner 7,
 * and no drafts.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.ui.additem

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthenticationRepository
import app.draft.DraftsViewModel
import java.time.Duration
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemlist.DraftItemActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiStubServer
import stubs.api.ProfileEndpoints
import stubs.api.RemoteDraftEndpoints
import testing.nodeShowing
import testing.semanticsNodes
import testing.serveTheApp
import user.Authentication
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class EditRemoteDraftActivityTest {
    /**
     * A fresh stub per test instance, so its items and drafts start as this test seeds them.
     */
    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    /**
     * Besides signing in user 7 as an SMS-verified seller, it gives that user a required profile
     * so that selling is not diverted to the profile editor.
     */
    init {
        stub.serveTheApp(web = true)
        stub.profiles.users[7] = ProfileEndpoints.User(7, "seller")
        stub.reviews.currentUserId = 7
        stub.smsVerification.verified = true
        stub.requiredProfiles.profiles[7] = mapOf(
            "last_name" to "Yamada", "first_name" to "Taro", "kana_last_name" to "ヤマダ", "kana_first_name" to "タロウ",
            "tell" to "09012345678", "birth_day" to "1990-04-05", "zipcode" to "1000001", "province_id" to 13,
            "cities" to "Chiyoda", "address1" to "1-1", "address2" to "",
        )
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
    }

    @After
    fun stop() = stub.stop()

    /**
     * Searches the fragment view's semantics nodes for an exact text through the shared helpers.
     */
    private fun node(fragment: Fragment?, text: String): SemanticsNode? = nodeShowing(semanticsNodes(fragment?.view), text)

    // The drafts list opens a server draft by id; the screen loads it into the form, and once
    // confirmed the server lists it in the draft's place.
    @Test
    fun aServerDraftOpenedFromTheListIsLoadedAndListed() {
        // Seeds draft 5 owned by user 7; only its id is passed on, so the form must fetch its
        // fields from the stub.
        stub.remoteDrafts.drafts[5] = RemoteDraftEndpoints.Draft(
            5, 7, "Red scarf", "Silk", 1800, status = 5, carriage = 1, deliveryMethod = 2, deliveryDate = 1, deliveryArea = 1,
        )
        val list = Robolectric.buildActivity(DraftItemActivity::class.java, DraftItemActivity.Navigator.createIntent(app)).setup().get()
        // Sending EditRemoteDraft(5) on transitionEvent makes the list act as if draft 5 were
        // tapped.
        ViewModelProvider(list)[DraftsViewModel::class.java].transitionEvent.trySend(DraftsViewModel.DraftAction.EditRemoteDraft(5))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // One looper step above let the list start the editor, so its recorded intent is read
        // here.
        val activity = Robolectric.buildActivity(EditRemoteDraftActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Seeing "Red scarf" in the form shows that the draft was fetched by id and loaded.
        waitFor(15_000) { node(activity.supportFragmentManager.findFragmentByTag("itemFragment"), "Red scarf") != null }
        val confirm = node(activity.supportFragmentManager.findFragmentByTag("itemFragment"), activity.getString(R.string.confirm))!!
        confirm.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(15_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Dismissing the once-only notice leaves the form, so the kept confirm node is clicked
        // again.
        ShadowDialog.getLatestDialog().dismiss()
        confirm.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(15_000) { node(activity.supportFragmentManager.findFragmentByTag("itemConfirmFragment"), activity.getString(R.string.sell)) != null }
        // Fifty 16 ms looper steps with 10 ms sleeps let the main thread and background work
        // progress before the status is polled.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
        waitFor(15_000) { (activity.supportFragmentManager.findFragmentByTag("itemConfirmFragment") as app.imagepicker.ItemConfirmFragment).viewModel.verificationStatus != null }
        node(activity.supportFragmentManager.findFragmentByTag("itemConfirmFragment"), activity.getString(R.string.sell))!!
            .config[SemanticsActions.OnClick].action!!.invoke()

        waitFor(15_000) { activity.isFinishing }
        // single() fails unless exactly one item was listed.
        val listed = stub.items.values.single()
        assertEquals(listOf("Red scarf", 1800, 7), listOf(listed.name, listed.sellPrice, listed.userId))
        // Listing the draft removes it from the server's drafts.
        assertTrue(stub.remoteDrafts.drafts.isEmpty())
    }
}
