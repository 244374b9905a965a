/*
 * Robolectric tests of BalanceActivity against a stub API server. Each test sets the server's
 * balance data, builds the activity with setup(), and reads its views through the data binding of
 * the content view's first child. Values load asynchronously, so the test polls for them with
 * waitFor before the other assertions run. The third test follows the withdrawal button through
 * the bank-account form to WithdrawalActivity, using shadow activity results.
 */
package jp.co.ixralia.fril.ui.balance

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.BalanceSectionBinding
import app.binding.CardButtonsBinding
import app.binding.IntentTextBinding
import app.binding.RCashBalanceBinding
import app.sell.adapter.BannerItemAdapter
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WithdrawalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.BalanceEndpoints
import testing.PHONE_SCREEN
import testing.assertShownAtPhoneSize
import testing.semanticsNodes
import testing.serveTheApp
import testing.texts
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class BalanceActivityTest {
    /**
     * A fresh stub server for each test, because JUnit builds a new instance of the class for
     * every test method; stop() ends it after each one.
     */
    private val stub = ApiStubServer.start()
    private val balance = stub.balance

    /**
     * Runs in the constructor, so the app is pointed at this server before any test body builds an
     * activity.
     */
    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    fun showsTheProceedsPointsAndCouponsThatTheServerHolds() {
        // 12345 is expected to show as "12,345" with a grouping separator, and that text is what
        // the first wait polls for.
        balance.proceeds = 12345
        balance.points = 678
        balance.coupons += listOf("spring", "summer")
        balance.banners += BalanceEndpoints.Banner(1, stub.baseUrl + "b1.png", "https://example.com/campaign")
        val activity = Robolectric.buildActivity(BalanceActivity::class.java, BalanceActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // getBinding returns null when the view has no binding, so the !! fails the test at once
        // if the layout is not bound.
        val binding = DataBindingUtil.getBinding<BalanceSectionBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        waitFor(frameMillis = 0) { binding.pointText.text.toString() == "12,345" }

        assertEquals(View.VISIBLE, binding.balanceLayout.visibility)
        assertEquals(View.GONE, binding.errorLayout.visibility)
        waitFor(frameMillis = 0) { (binding.listPanel as CardButtonsBinding).textView.text.toString() == "678" }
        // The expected coupon text is built from the same string resource with the count 2,
        // matching the two coupons added above, so the check does not depend on the resource's
        // wording.
        val couponText = activity.getString(R.string.coupon_balance_title, 2)
        waitFor(frameMillis = 0) { (binding.contentPanel as IntentTextBinding).textView.text.toString().contains(couponText) }
        // Only Image items carry a banner URL, and any other item kind maps to null. The list must
        // therefore be exactly the one campaign link.
        waitFor(frameMillis = 0) { activity.bannerAdapter.currentList.map { (it as? BannerItemAdapter.AdapterItem.Image)?.balanceBanner?.url } == listOf("https://example.com/campaign") }
        assertEquals(View.VISIBLE, binding.footerPanel.root.visibility)
        // Without a connected Rakuten ID the unconnected Rakuten cash card shows, the connected one not.
        assertEquals(View.VISIBLE, binding.bannerPanel.root.visibility)
        // searchPanel is the card bound as RCashBalanceBinding in the next test; here no ID is
        // connected, so it stays hidden.
        assertEquals(View.GONE, binding.searchPanel.root.visibility)
        // On a phone's screen: the proceeds, the withdrawal button, the points and the coupons.
        assertShownAtPhoneSize(activity.window.decorView, binding.pointText, binding.detailPanel.tertiaryButton,
            (binding.listPanel as CardButtonsBinding).textView, (binding.contentPanel as IntentTextBinding).textView, binding.bannerPanel.root)
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    fun aConnectedRakutenIdShowsItsRakutenCashAndPoints() {
        balance.rakutenIdConnected = true
        // Cash 3000 plus 250 points gives the total "3,250" asserted below. The error message is
        // expected in the Compose warning.
        balance.rakutenCash = BalanceEndpoints.RakutenCash(cash = 3000, superPoint = 250, errorMessage = "Rakuten Pay is under maintenance")
        val activity = Robolectric.buildActivity(BalanceActivity::class.java, BalanceActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val binding = DataBindingUtil.getBinding<BalanceSectionBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        val card = binding.searchPanel as RCashBalanceBinding
        waitFor(frameMillis = 0) { card.titleText.text.toString() == "3,000" }

        assertEquals("250", card.subtitleText.text.toString())
        assertEquals("3,250", card.statusText.text.toString())
        assertEquals(View.VISIBLE, binding.searchPanel.root.visibility)
        assertEquals(View.GONE, binding.bannerPanel.root.visibility)
        // Rakuten Pay's message shows as the warning above the balance.
        assertEquals(View.VISIBLE, binding.composeView.visibility)
        // The warning is Compose content, so its text is read from semantics nodes rather than
        // from a TextView.
        waitFor { "Rakuten Pay is under maintenance" in texts(semanticsNodes(binding.composeView)) }
        assertShownAtPhoneSize(activity.window.decorView, binding.composeView, card.statusText, card.checkBox, card.toggleButton)
    }

    @Test
    fun theWithdrawalRequestOpensTheBankAccountFormAndASavedAccountOpensTheWithdrawal() {
        val activity = Robolectric.buildActivity(BalanceActivity::class.java, BalanceActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val binding = DataBindingUtil.getBinding<BalanceSectionBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.detailPanel.tertiaryButton.performClick()
        // The button starts the form for a result. nextStartedActivityForResult keeps the intent
        // that is needed to deliver that result back.
        val form = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditBankAccountActivity::class.java.name, form.intent.component?.className)

        // The form ends with OK once the account is saved (EditBankAccountActivityTest); then the withdrawal opens.
        shadowOf(activity).receiveResult(form.intent, Activity.RESULT_OK, null)
        // receiveResult passes RESULT_OK to the activity's result handling, which has to start
        // WithdrawalActivity for this assertion to pass.
        assertEquals(WithdrawalActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
