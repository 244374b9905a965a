/*
 * Drives the edit flow for a listed item under Robolectric against an in-process API stub. Item 5
 * is seeded as listed, and user 7 is signed in as its seller. openEditor opens the item's detail
 * and picks the first entry of the seller's menu. It then builds the editor from the intent the
 * detail recorded. One test changes the title through the Compose semantics tree, passes the
 * once-only identity notice, confirms and updates, then checks both the stub's stored item and the
 * detail's reloaded title. The other test saves the listed item as a server draft. The stub is
 * stopped after each test.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.ui.additem

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import app.auth.AuthenticationRepository
import java.time.Duration
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import model.item.Item
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiStubServer
import stubs.api.ProfileEndpoints
import testing.serveTheApp
import testing.waitFor
import user.Authentication

@RunWith(RobolectricTestRunner::class)
class EditItemActivityTest {
    /**
     * JUnit makes a new instance per test, so each test gets a fresh stub. Item 5 is seeded with
     * the title and the 2800 price that the editor later shows and the assertions compare against.
     */
    private val stub = ApiStubServer.start().apply {
        items[5L] = ApiStubServer.Item(5L, 7, "Linen shirt", 2800, 0, "h5")
        listings.listed[5L] = mapOf(
            "detail" to "Linen", "status" to 5, "carriage" to 1, "delivery_method" to 2, "delivery_date" to 2, "delivery_area" to 1,
        )
    }
    /**
     * The Robolectric application is cast to reach userRegistry; the cast throws if the configured
     * application is another class.
     */
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    /**
     * Runs after the field initializers above, so stub and app already exist. It makes user 7 the
     * current, SMS-verified seller with a required profile and stores an authentication so the app
     * starts signed in.
     */
    init {
        testing.startFacebookSdk()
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

    /**
     * Stops this instance's stub after every test; since each instance starts its own, nothing on
     * the server carries between tests.
     */
    @After
    fun stop() = stub.stop()

    /**
     * Returns the first merged semantics node whose text or editable text equals the given string
     * exactly, or null if the fragment, its ComposeView or the view root is missing. The
     * ComposeView's first child is taken as the ViewRootForTest. measureAndLayoutForTest runs
     * first so the tree reflects recent state changes. Because the match is exact, "Linen shirt"
     * does not find "Linen shirt, blue".
     */
    private fun node(fragment: Fragment?, text: String): SemanticsNode? {
        val root = (fragment?.view as? ComposeView)?.getChildAt(0) as? ViewRootForTest ?: return null
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.EditableText)?.text == text
        }
    }

    // The seller's menu on their item's detail opens the editor on the item.
    private fun openEditor(): Triple<ItemDetailActivity, Intent, EditItemActivity> {
        // setup() takes the detail through create, start and resume with item 5's intent.
        val detail = Robolectric.buildActivity(ItemDetailActivity::class.java, ItemDetailActivity.createIntent(app, 5L, null, null)).setup().get()
        // The action bar shows the stub's title only once the item has loaded, so the title tap
        // below waits for it.
        waitFor { detail.supportActionBar?.title == "Linen shirt" }
        detail.binding.titleText.performClick()
        // The seller's menu: its first entry is the edit.
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 0, 0L)
        // Under Robolectric a started activity is only recorded, so the intent is read back and
        // checked to target EditItemActivity with item 5 serialized under "item".
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals(EditItemActivity::class.java.name, opened.component?.className)
        assertEquals(5L, (opened.getSerializableExtra("item") as Item).itemId)
        // The editor is built from the very intent the detail sent; the wait allows 15_000 for the
        // form fragment tagged itemFragment to show the title.
        val activity = Robolectric.buildActivity(EditItemActivity::class.java, opened).setup().get()
        waitFor(15_000) { node(activity.supportFragmentManager.findFragmentByTag("itemFragment"), "Linen shirt") != null }
        // The detail and its intent are returned too, so a test can hand the editor's result back
        // to the detail.
        return Triple(detail, opened, activity)
    }

    // The edit, confirmed, updates the listed item and the detail reloads it.
    @Test
    fun theSellerEditsTheirItemFromItsDetail() {
        // The returned triple gives the detail, the intent that started the editor, and the editor
        // itself.
        val (detail, opened, activity) = openEditor()
        // A lambda rather than a value, so every use looks the form fragment up again.
        val form = { activity.supportFragmentManager.findFragmentByTag("itemFragment") }
        // Replaces the whole title through the node's SetText action, as typing would, turning
        // "Linen shirt" into "Linen shirt, blue".
        node(form(), "Linen shirt")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Linen shirt, blue"))
        waitFor { node(form(), "Linen shirt, blue") != null }
        // The confirm node is kept so the same click can be made again once the notice is
        // dismissed.
        val update = node(form(), activity.getString(R.string.confirm))!!
        update.config[SemanticsActions.OnClick].action!!.invoke()
        // The first confirmation tells, once, that listing needs the seller's identity verified.
        waitFor(15_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Dismissing the notice leaves the form in place; only the second click moves on to the
        // confirmation fragment.
        ShadowDialog.getLatestDialog().dismiss()
        update.config[SemanticsActions.OnClick].action!!.invoke()
        val confirmation = { activity.supportFragmentManager.findFragmentByTag("itemConfirmFragment") }
        // The confirmation fragment is ready once it shows the update button labelled by
        // exhibit_edit_updation.
        waitFor(15_000) { node(confirmation(), activity.getString(R.string.exhibit_edit_updation)) != null }
        // Fifty 16 ms looper steps with 10 ms real sleeps let main-thread and background work both
        // progress.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
        // The update click below is made only after the confirmation view model's
        // verificationStatus has turned non-null.
        waitFor(15_000) { (confirmation() as app.imagepicker.ItemConfirmFragment).viewModel.verificationStatus != null }
        node(confirmation(), activity.getString(R.string.exhibit_edit_updation))!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Finishing marks the end of the update. The stub's item 5 then has the new title with
        // price 2800 and owner 7. A size of 1 shows that no second item was created.
        waitFor(15_000) { activity.isFinishing }
        assertEquals(listOf("Linen shirt, blue", 2800, 7), stub.items[5L]!!.let { listOf(it.name, it.sellPrice, it.userId) })
        assertEquals(1, stub.items.size)
        // Robolectric does not pass results between separately built activities, so the editor's
        // result code and intent are delivered to the detail by hand, and the detail then shows
        // the reloaded title.
        shadowOf(detail).receiveResult(opened, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        waitFor { detail.supportActionBar?.title == "Linen shirt, blue" }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    // The edit's save-draft button, once the seller confirms it, turns the listed item into a
    // server draft: the item leaves the listed items and the editor closes.
    @Test
    fun theSellerSavesTheirListedItemAsADraft() {
        // Only the editor is needed here; the detail and its intent are dropped.
        val activity = openEditor().third
        val form = { activity.supportFragmentManager.findFragmentByTag("itemFragment") }
        // Each call looks the save-draft button up again, so it finds the node of the current
        // composition.
        val save = { node(form(), activity.getString(R.string.name_save_to_draft_button))!!.config[SemanticsActions.OnClick].action!!.invoke() }
        save()
        // The first tap is met by the once-only identity notice; the next one asks to confirm.
        waitFor(15_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        save()
        waitFor(15_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(15_000) { activity.isFinishing }
        // The form was not edited, so the server draft carries the original title. Item 5 is gone
        // from the stub's listed items.
        assertEquals(listOf("Linen shirt"), stub.remoteDrafts.drafts.values.map { it.title })
        assertEquals(null, stub.items[5L])
    }
}
