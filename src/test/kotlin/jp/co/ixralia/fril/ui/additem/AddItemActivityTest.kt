/*
 * Runs the selling flow end to end against ApiStubServer with the real application. The first test
 * saves a guest draft and shows that a guest's confirmation opens registration. It then saves a
 * member's authentication, opens the form from the drawer's navigation event, and enters the
 * price. It shows that a missing condition blocks confirmation, then confirms and checks the fee.
 * The test passes SMS verification and expects the server to list the item and the completion page
 * to show it. The second test opens the form from a belongings link. The stub is started for each
 * test instance and stopped after it.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.ui.additem

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import app.additem.JavascriptBridge
import app.additem.PostCompleteViewModel
import app.auth2.ScreenType
import app.auth.AuthenticationRepository
import app.component.AppComponent
import app.imagepicker.ItemConfirmFragment
import app.imagepicker.ListingEditFragment
import app.itemdetail.ItemDraft
import app.itemdetail.ItemId
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.ItemStatus
import app.listing4.Prefecture
import dagger.hilt.EntryPoints
import java.time.Duration
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.fragment.DrawerFragment
import jp.co.ixralia.fril.fragment.HomeViewModel
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.start.MainActivity
import jp.co.ixralia.fril.ui.verification.SmsVerificationActivity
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
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStubServer
import stubs.api.BelongingEndpoints
import stubs.api.ProfileEndpoints
import testing.nodeShowing
import testing.semanticsNodes
import testing.serveTheApp
import testing.startFacebookSdk
import user.Authentication
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AddItemActivityTest {
    /**
     * Instance initialisers and property initialisers run in declaration order, so this block runs
     * before the stub is started.
     */
    init {
        testing.pauseMainScreenFrames()
        startFacebookSdk()
    }

    /**
     * A new stub per test instance keeps items, profiles and belongings from leaking between the
     * two tests.
     */
    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    /**
     * This must come after the stub's declaration, or stub would still be null here.
     */
    init { stub.serveTheApp(web = true) }

    @After
    fun stop() = stub.stop()

    /**
     * Finds the node in the fragment's view that shows text, or null when none does yet.
     */
    private fun node(fragment: Fragment?, text: String): SemanticsNode? = nodeShowing(semanticsNodes(fragment?.view), text)

    // A guest's stored draft opens in the form, whose confirmation asks them to register.
    // The drawer's sell entry opens the screen; a member's stored draft opens in the form, which is
    // filled in and confirmed (without a condition it stays and names it); an unverified seller is sent to SMS verification first, whose success
    // posts the item; the server lists it and the completion page follows.
    @Test
    fun theDrawersSellEntryOpensTheFormWhoseConfirmedListingTheServerLists() {
        stub.profiles.users[7] = ProfileEndpoints.User(7, "seller")
        stub.reviews.currentUserId = 7
        // Gives seller 7 a full set of required profile fields for the server to return.
        stub.requiredProfiles.profiles[7] = mapOf(
            "last_name" to "Yamada", "first_name" to "Taro", "kana_last_name" to "ヤマダ", "kana_first_name" to "タロウ",
            "tell" to "09012345678", "birth_day" to "1990-04-05", "zipcode" to "1000001", "province_id" to 13,
            "cities" to "Chiyoda", "address1" to "1-1", "address2" to "",
        )
        // The draft is saved through the guest draft repository from the app's entry point;
        // getOrThrow fails the test if saving fails. It is saved with price 0, and the price is
        // entered later in the form.
        runBlocking {
            AppComponent.createGuestDraftRepository(EntryPoints.get(app, AppComponent::class.java)).save(
                ItemDraft(
                    title = "Blue bag", description = "Canvas, used twice", categoryId = 0,
                    shippingFee = Carriage.INCLUDE, shippingMethodId = 1, shippingTime = DeliveryDate.ONE_TWO_DAYS,
                    shippingArea = Prefecture.AOMORI, price = 0,
                )
            ).getOrThrow()
        }
        // A guest's confirmation sends them to registration, which brings them back to the listing.
        val guest = Robolectric.buildActivity(AddItemActivity::class.java).setup().get()
        // The form composes asynchronously, so the test waits up to 15 seconds for the draft's
        // title to appear.
        waitFor(15_000) { node(guest.supportFragmentManager.findFragmentByTag("itemFragment"), "Blue bag") != null }
        node(guest.supportFragmentManager.findFragmentByTag("itemFragment"), guest.getString(R.string.confirm))!!.config[SemanticsActions.OnClick].action!!.invoke()
        val registration = shadowOf(guest).nextStartedActivity
        assertEquals(StartRegistrationActivity::class.java.name, registration.component?.className)
        assertEquals(listOf(ScreenType.Order, "fril://post"), listOf(registration.getSerializableExtra("route"), registration.getStringExtra("uri")))
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))

        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null)).setup().get()
        val drawer = main.supportFragmentManager.fragments.filterIsInstance<DrawerFragment>().single()
        // The drawer's navigation channel is fed directly instead of tapping the sell entry.
        // Idling 16 ms lets the collector start the next activity.
        drawer.viewModel.navigationEvent.trySend(HomeViewModel.NavigationEvent.OpenExhibit)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(AddItemActivity::class.java.name, opened.component?.className)

        // The intent the drawer started is used to build the member's form.
        val activity = Robolectric.buildActivity(AddItemActivity::class.java, opened).setup().get()
        waitFor(15_000) { node(activity.supportFragmentManager.findFragmentByTag("itemFragment"), "Blue bag") != null }
        val form = activity.supportFragmentManager.findFragmentByTag("itemFragment") as ListingEditFragment
        val price = node(form, activity.getString(R.string.caption_price))!!
        // The price keeps its digits only, without leading zeros.
        price.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("01,500"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        // Without a condition the form stays and names it; once it is picked the form goes on.
        node(form, activity.getString(R.string.confirm))!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The toast names the missing field, formatted with the condition's title.
        val missing = activity.getString(R.string.listing_required_pick, activity.getString(R.string.screen_booth_creation_condition_title))
        waitFor(15_000) { ShadowToast.getTextOfLatestToast() == missing }
        // The confirm fragment must not exist yet, so a missing condition keeps the user on the
        // form.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("itemConfirmFragment") == null)
        testing.assertShownAtPhoneSize(activity.window.decorView, form.requireView())
        // Picking the condition through the fragment's callback lets the second confirm go
        // through.
        form.onItemStatusSelected(ItemStatus.BETTER, "")
        node(form, activity.getString(R.string.confirm))!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The confirm screen shows the cleaned price, so matching "¥1500" also checks the price
        // parsing above.
        val priceText = activity.getString(R.string.caption_price) + ": ¥1500"
        waitFor(15_000) { node(activity.supportFragmentManager.findFragmentByTag("itemConfirmFragment"), priceText) != null }
        val confirm = activity.supportFragmentManager.findFragmentByTag("itemConfirmFragment") as ItemConfirmFragment
        // The fee is the server's: 10% of the price.
        waitFor(15_000) { confirm.viewModel.alertState.salesCommissionFee.profit == 1350 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        assertTrue(node(confirm, activity.getString(R.string.label_sales_commission) + ": ¥150") != null)
        // The seller's verification status is read on resume; submitting waits for it.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
        waitFor(15_000) { confirm.viewModel.verificationStatus != null }
        node(confirm, activity.getString(R.string.sell))!!.config[SemanticsActions.OnClick].action!!.invoke()
        var sms: android.content.Intent? = null
        // Each round drains every started activity and keeps the first SMS verification intent.
        // Once found, it is kept across later rounds because the queue has already been emptied.
        waitFor(15_000) {
            sms = sms ?: generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == SmsVerificationActivity::class.java.name }
            sms != null
        }
        // RESULT_OK from verification is what lets the post go ahead.
        shadowOf(activity).receiveResult(sms, android.app.Activity.RESULT_OK, null)

        // The activity finishing marks the end of the post, after which the stub holds exactly one
        // item.
        waitFor(15_000) { activity.isFinishing }
        val listed = stub.items.values.single()
        // The listing carries the draft's title, the price entered in the form and the member's
        // id.
        assertEquals(listOf("Blue bag", 1500, 7), listOf(listed.name, listed.sellPrice, listed.userId))
        val complete = shadowOf(activity).nextStartedActivity
        assertEquals(AddItemCompleteActivity::class.java.name, complete.component?.className)

        // The completion page is the web host's page of the new item.
        val page = Robolectric.buildActivity(AddItemCompleteActivity::class.java, complete).setup().get()
        // The provider returns the view model the page already made, so its uiState reflects the
        // page's own load.
        val model = androidx.lifecycle.ViewModelProvider(page)[PostCompleteViewModel::class.java]
        // The URL is built on the stub's base URL with the new item's id and exhibit_method=none.
        assertEquals(
            stub.baseUrl.trimEnd('/') + "/items/complete_post?item_id=${listed.id}&exhibit_method=none",
            model.uiState.value.urlWitHeader.url,
        )
        assertEquals(ItemId(listed.id), complete.getSerializableExtra("item_id"))
        // The page's script closes it through the app's bridge.
        fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }
        // The WebView is searched for recursively under the decor view, and the test waits until
        // it has been added.
        waitFor(15_000) { page.window.decorView.webView() != null }
        // The app bar's reload icon reloads the page.
        val reload = page.getString(jp.co.ixralia.fril.R.string.postnoti_webview_reload)
        // The reload icon is found by its content description, since it has no text.
        testing.clickNode(semanticsNodes(page.window.decorView)) {
            reload in it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { emptyList() }
        }
        // Exactly one reload is expected from one tap.
        assertEquals(1, shadowOf(page.window.decorView.webView()).reloadInvocations)
        (shadowOf(page.window.decorView.webView()).getJavascriptInterface("droid") as JavascriptBridge).finishPostItem()
        // finishPostItem, called as the page's script would call it, is expected to finish the
        // page.
        waitFor(15_000) { page.isFinishing }
    }

    // A member's belongings link opens the form filled in from the belonging the server holds.
    @Test
    fun aBelongingsLinkOpensTheFormFilledInFromTheBelonging() {
        stub.reviews.currentUserId = 7
        // The belonging held by the server for user 7 has id b1 and 10 as its next field, matching
        // the link's path.
        stub.belongings.belongings += BelongingEndpoints.Belonging(7, "b1", 10, "Green coat", "Worn once", 0, 0, 0, 4800)
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        // The router starts the form's activity, and that intent is then used to build it.
        app.frilSchemeUriRouterRepository.handle(Uri.parse("fril://belongings/b1/10"))
        val activity = Robolectric.buildActivity(AddItemActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The form shows the belonging's title once it has loaded from the server.
        waitFor(15_000) { node(activity.supportFragmentManager.findFragmentByTag("itemFragment"), "Green coat") != null }
    }
}
