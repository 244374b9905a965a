package jp.co.ixralia.fril.ui.itemdetail

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import app.garravio.BitmapLoader
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.auth.AuthenticationRepository
import app.itemdetail.ItemId
import editevents.EditEvent
import java.time.Instant
import jp.co.ixralia.fril.ui.commentlist.CommentListActivity
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.TransactionActivity
import jp.co.ixralia.fril.ui.itemdetail.campaign.TelsaNoCampaignActivity
import org.junit.After
import org.junit.FixMethodOrder
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiStubServer
import stubs.api.CampaignEndpoints
import stubs.api.CategoryMasterEndpoints
import stubs.api.CommentEndpoints
import stubs.api.ProfileEndpoints
import testing.allSemanticsNodes
import testing.clickNode
import testing.clickText
import testing.serveTheApp
import testing.texts
import testing.waitFor
import user.Authentication
import testing.shownAtPhoneSize

// The banner test waits on Compose frames, which only the first Compose screen of a JVM gets: it runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
// A phone's screen, 1080x1920.
@Config(qualifiers = testing.PHONE_SCREEN)
@RunWith(RobolectricTestRunner::class)
class ItemDetailActivityTest {
    private val stub = ApiStubServer.start().apply {
        items[5L] = ApiStubServer.Item(5L, 7, "Linen shirt", 2800, 0, "h5")
        items[6L] = ApiStubServer.Item(6L, 7, "Wool coat", 9800, 0, "h6")
        pointBackCampaigns.items[5L] = CampaignEndpoints.ItemCampaigns(
            campaigns = mutableListOf(CampaignEndpoints.Campaign("kaimawari", "Shop hopping", "Shop hopping entry", 2, "https://example.com/e/1", 300)),
        )
    }

    init {
        // The app's event loggers need the Facebook SDK.
        testing.startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun showsTheItemThatTheGridOpensWithItsPointBackBannerBuysItAndReloadsAfterComments() {
        // A signed-in user who is not the seller, with the profile a purchase asks for.
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-3", 3, null))
        stub.profiles.users[3] = ProfileEndpoints.User(3, "buyer")
        stub.reviews.currentUserId = 3
        stub.requiredProfiles.profiles[3] = mapOf(
            "last_name" to "Yamada", "first_name" to "Hanako", "kana_last_name" to "ヤマダ", "kana_first_name" to "ハナコ",
            "tell" to "09012345678", "birth_day" to "1990-04-05", "zipcode" to "1000001", "province_id" to 13,
            "cities" to "Chiyoda", "address1" to "1-1", "address2" to "",
        )
        // The item was listed in a third-level category, with two photos.
        stub.listings.listed[5L] = mapOf("category" to 30)
        val photo = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        stub.listings.images[5L] = mutableMapOf(1 to photo, 2 to photo)
        stub.categoryMaster.categories += listOf(CategoryMasterEndpoints.Category(1, "Men"), CategoryMasterEndpoints.Category(10, "Tops", parentId = 1),
            CategoryMasterEndpoints.Category(30, "Shirts", parentId = 10, grandParentId = 1))
        // A tap on an item of a grid opens the detail through the intent factory.
        val intent = ItemDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 5L, null, null)
        val activity = Robolectric.buildActivity(ItemDetailActivity::class.java, intent).setup().get()
        waitFor { activity.supportActionBar?.title == "Linen shirt" }

        val item = activity.viewModel.getItem()!!
        assertEquals(5L, item.itemId)
        assertEquals(2800, item.price)
        assertEquals(7, item.sellerId)
        // The gallery's photos are the uploaded ones, which load from their addresses.
        assertEquals(2, activity.viewModel.imageUrls.size)
        var width = 0
        activity.lifecycleScope.launch { width = BitmapLoader(app).loadBitmap(activity.viewModel.imageUrls[1]).getOrThrow().width }
        waitFor { width == 8 }
        // The purchase tracking's first category is the item's top one, its grandparent.
        waitFor { activity.viewModel.grandParentCategoryId == 1 }

        // At phone size the photos fill the app bar with the name and price over them, clear of the
        // order bar at the bottom; a tap on a photo opens the full-screen viewer on it.
        val photos = activity.binding.composeMiddle
        waitFor { allSemanticsNodes(photos).any { SemanticsActions.OnClick in it.config } }
        val photoArea = shownAtPhoneSize(activity, photos)
        assertFalse(Rect.intersects(photoArea, shownAtPhoneSize(activity, activity.binding.orderView)))
        assertEquals("Linen shirt\n" + activity.getString(R.string.item_detail_price, 2800), activity.binding.collapsingToolbar.title)
        clickNode(allSemanticsNodes(photos)) { true }
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(ItemDetailImageActivity::class.java.name, viewer.component?.className)
        assertEquals(0, viewer.getIntExtra("position", -1))

        // The item has a point-back campaign: its banner shows, and a tap opens the campaign screen
        // on the item.
        val top = activity.binding.composeTop
        waitFor { "Shop hopping" in texts(allSemanticsNodes(top)) }
        clickText(allSemanticsNodes(top), "Point back campaign")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TelsaNoCampaignActivity::class.java.name, started.component?.className)
        assertEquals(ItemId(5L), started.getSerializableExtra("itemId"))

        // Buy: with the profile given and no purchase warning, the purchase page opens on the item.
        val buy = activity.getString(R.string.item_detail_buy)
        waitFor { buy in texts(allSemanticsNodes(activity.binding.orderView)) }
        clickText(allSemanticsNodes(activity.binding.orderView), buy)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val purchase = shadowOf(activity).nextStartedActivity
        assertEquals(TransactionActivity::class.java.name, purchase.component?.className)
        assertEquals(ItemId(5L), purchase.getSerializableExtra("item_id"))

        // Comments: the footer's button opens the comment list; when it comes back with changed
        // comments (its RESULT_FIRST_USER), the detail reloads and shows the new count.
        clickText(allSemanticsNodes(activity.binding.orderView), "\u2709 0")
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val comments = shadowOf(activity).nextStartedActivity
        assertEquals(CommentListActivity::class.java.name, comments.component?.className)
        stub.comments.comments += CommentEndpoints.Comment(1L, 5L, CommentEndpoints.User(3, "buyer"), "Is it new?", Instant.now())
        shadowOf(activity).receiveResult(comments, Activity.RESULT_FIRST_USER, null)
        waitFor { "\u2709 1" in texts(allSemanticsNodes(activity.binding.orderView)) }
        // The comment section of the reloaded item holds its comments too.
        waitFor { activity.commentViewModel.commentListState.comments.map { it.name } == listOf("Is it new?") }
    }

    @Test
    fun theShownItemReloadsOnEachEdit() {
        val intent = ItemDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 6L, null, null)
        val activity = Robolectric.buildActivity(ItemDetailActivity::class.java, intent).setup().get()
        waitFor { activity.supportActionBar?.title == "Wool coat" }

        // The item is edited twice while its detail stays on screen: both edits show.
        for (name in listOf("Wool coat, long", "Wool coat, short")) {
            stub.items[6L] = ApiStubServer.Item(6L, 7, name, 9800, 0, "h6")
            activity.eventSink.send(EditEvent.EditItem(6L))
            waitFor { activity.supportActionBar?.title == name }
        }
    }

    @Test
    fun theSellerDeletesTheItemFromItsMenu() {
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        val intent = ItemDetailActivity.createIntent(app, 6L, null, null)
        val activity = Robolectric.buildActivity(ItemDetailActivity::class.java, intent).setup().get()
        waitFor { activity.supportActionBar?.title == "Wool coat" }

        // The seller's menu: the second entry asks to confirm, and the confirmation deletes the item.
        activity.binding.titleText.performClick()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        menu.listView.performItemClick(null, 1, 1L)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        assertTrue(6L !in stub.items)
    }
}
