/*
 * Takes a device-stored draft from the drafts list through the editor to the sell button under
 * Robolectric, against an in-process API stub. Each test instance writes an 8x8 JPEG into filesDir
 * and saves a draft pointing at it to the local draft repository, with user 7 signed in.
 * confirmFromTheDraftList opens the draft through the drafts view model's transition event,
 * confirms past the once-only identity notice and presses sell. With a required profile, the item
 * is listed with its photo and the local draft is removed. Without one, the seller is sent to fill
 * it in, and the draft stays.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.ui.additem

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthenticationRepository
import app.component.AppComponent
import app.draft.DraftsViewModel
import app.itemdetail.ItemDraft
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.ItemStatus
import app.listing4.Prefecture
import dagger.hilt.EntryPoints
import java.time.Duration
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemlist.DraftItemActivity
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity
import jp.co.ixralia.fril.ui.webview.AddItemCompleteActivity
import kotlinx.coroutines.runBlocking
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
import testing.nodeShowing
import testing.semanticsNodes
import testing.serveTheApp
import user.Authentication
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class EditLocalDraftActivityTest {
    /**
     * A fresh stub whose items start empty, so the single listed item found later can only come
     * from this draft.
     */
    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication
    /**
     * An 8x8 JPEG in the app's files directory; its path is the draft's only image, and the
     * listing test checks that the uploaded image is 8 wide.
     */
    private val photo = java.io.File(app.filesDir, "coat.jpg").apply {
        outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    }
    /**
     * Device draft d1 priced 2000; the form has to show its title "Old coat" before anything is
     * tapped.
     */
    private val draft = ItemDraft(
        localDraftId = "d1", images = listOf(photo.path), title = "Old coat", description = "Wool", condition = ItemStatus.BEST, shippingFee = Carriage.INCLUDE,
        shippingMethodId = 2, shippingTime = DeliveryDate.TWO_THREE_DAYS, shippingArea = Prefecture.HOKKAIDO, price = 2000,
    )

    /**
     * Signs in user 7 as an SMS-verified seller but sets no required profile, so each test decides
     * whether the seller has one.
     */
    init {
        stub.serveTheApp(web = true)
        stub.profiles.users[7] = ProfileEndpoints.User(7, "seller")
        stub.reviews.currentUserId = 7
        stub.smsVerification.verified = true
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
    }

    /**
     * Initializers and init blocks run in source order, so the repository is built after the
     * authentication is saved. It comes from the app's Hilt AppComponent entry point, the same
     * component graph the screens draw on.
     */
    private val drafts = AppComponent.createLocalDraftRepository(EntryPoints.get(app, AppComponent::class.java))

    init {
        // runBlocking waits for the suspending save, and getOrThrow turns a failed save into an
        // exception so the setup fails at once.
        runBlocking { drafts.save(draft).getOrThrow() }
    }

    @After
    fun stop() = stub.stop()

    /**
     * Searches the fragment view's semantics nodes for an exact text through the shared helpers; a
     * null fragment passes a null view.
     */
    private fun node(fragment: Fragment?, text: String): SemanticsNode? = nodeShowing(semanticsNodes(fragment?.view), text)

    /** Opens the draft from the drafts list, confirms the form and waits for the confirmation's sell button. */
    private fun confirmFromTheDraftList(): EditLocalDraftActivity {
        // The drafts list is built only for its view model: sending EditLocalDraft on
        // transitionEvent makes the list act as if the draft were tapped.
        val list = Robolectric.buildActivity(DraftItemActivity::class.java, DraftItemActivity.Navigator.createIntent(app)).setup().get()
        ViewModelProvider(list)[DraftsViewModel::class.java].transitionEvent.trySend(DraftsViewModel.DraftAction.EditLocalDraft(draft))
        // One 16 ms looper step lets the list collect the event and start the editor, whose intent
        // is then read from the recorded starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val opened = shadowOf(list).nextStartedActivity
        val activity = Robolectric.buildActivity(EditLocalDraftActivity::class.java, opened).setup().get()
        waitFor(15_000) { node(activity.supportFragmentManager.findFragmentByTag("itemFragment"), "Old coat") != null }
        // The confirm node is kept so the same click can be repeated after the notice is
        // dismissed.
        val confirm = node(activity.supportFragmentManager.findFragmentByTag("itemFragment"), activity.getString(R.string.confirm))!!
        confirm.config[SemanticsActions.OnClick].action!!.invoke()
        // The first confirmation tells, once, that listing needs the seller's identity verified.
        waitFor(15_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        confirm.config[SemanticsActions.OnClick].action!!.invoke()
        // The confirmation fragment is ready once its sell button shows.
        waitFor(15_000) { node(activity.supportFragmentManager.findFragmentByTag("itemConfirmFragment"), activity.getString(R.string.sell)) != null }
        // The seller's verification status is read on resume; submitting waits for it.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
        waitFor(15_000) { (activity.supportFragmentManager.findFragmentByTag("itemConfirmFragment") as app.imagepicker.ItemConfirmFragment).viewModel.verificationStatus != null }
        node(activity.supportFragmentManager.findFragmentByTag("itemConfirmFragment"), activity.getString(R.string.sell))!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Returns right after the sell click; each test waits for its own end state.
        return activity
    }

    @Test
    fun aDraftFromTheListIsListedAndLeavesTheDevice() {
        // Giving user 7 a required profile before the flow lets listing go past the profile check
        // that the other test meets.
        stub.requiredProfiles.profiles[7] = mapOf(
            "last_name" to "Yamada", "first_name" to "Taro", "kana_last_name" to "ヤマダ", "kana_first_name" to "タロウ",
            "tell" to "09012345678", "birth_day" to "1990-04-05", "zipcode" to "1000001", "province_id" to 13,
            "cities" to "Chiyoda", "address1" to "1-1", "address2" to "",
        )
        val activity = confirmFromTheDraftList()

        waitFor(15_000) { activity.isFinishing }
        // single() fails unless exactly one item was listed.
        val listed = stub.items.values.single()
        assertEquals(listOf("Old coat", 2000, 7), listOf(listed.name, listed.sellPrice, listed.userId))
        // The description is stored apart from the item, keyed by the listed item's id.
        assertEquals("Wool", stub.listings.descriptions[listed.id])
        // The draft's photo is uploaded with the listing (the form saves it again as a JPEG of the same picture).
        val uploaded = stub.listings.images[listed.id]!!.getValue(1)
        assertEquals(8, android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size).width)
        // Listing ends by starting the completion screen.
        assertEquals(AddItemCompleteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Once listed, the draft is gone from the device repository.
        assertEquals(emptyList<ItemDraft>(), runBlocking { drafts.getDrafts().getOrThrow() })
    }

    @Test
    fun aSellerWithoutTheRequiredProfileIsSentToFillItInAndNothingIsListed() {
        // No required profile is seeded, so the sell press leads to the profile editor instead of
        // a listing.
        val activity = confirmFromTheDraftList()

        // peekNextStartedActivity waits without taking the intent, so the next line can still read
        // it.
        waitFor(15_000) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(EditRequiredProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The editor stays open, nothing is listed, and the device draft keeps its title.
        assertTrue(!activity.isFinishing)
        assertTrue(stub.items.isEmpty())
        assertEquals(listOf("Old coat"), runBlocking { drafts.getDrafts().getOrThrow() }.map { it.title })
    }
}
