/*
 * Drives the help menu under Robolectric against a stub API server, following each way out of it:
 * a transaction group into the transaction list, an inquiry group through a question's form to a
 * mail app, and the licences row into the licences list. Each test builds an activity and waits
 * for its asynchronous load. It then takes the intent that activity started from its shadow and
 * builds the next screen from it, so the extras pass on exactly as the app set them.
 */
package jp.co.ixralia.fril.ui.help

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import app.InquiriesIntentFactory
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.setting.PostInquiryActivity
import jp.co.ixralia.fril.ui.itemlist.TransactionItemListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import stubs.api.ApiStubServer
import stubs.api.HelpEndpoints
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class HelpMenuActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server with this data.
     * User 7 sells Bag and Scarf and has bought Hat (purchase of item 11 by 7).
     */
    private val stub = ApiStubServer.start().apply {
        help.groups += HelpEndpoints.Group(1, 0, "About a transaction", additionalInfoType = 1)
        reviews.currentUserId = 7
        items[10L] = ApiStubServer.Item(10L, 7, "Bag", 1200, 2, "h10")
        items[11L] = ApiStubServer.Item(11L, 8, "Hat", 900, 3, "h11")
        // Scarf differs from Bag only in name, price and the fifth argument (0 against 2), yet the
        // seller list checked below holds only Bag.
        items[12L] = ApiStubServer.Item(12L, 7, "Scarf", 500, 0, "h12")
        help.purchases[11L] = 7
    }

    /**
     * Property initialisers and init blocks run in declaration order, so the stub already holds
     * its data when the app is pointed at it.
     */
    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    // Opened by the inquiries link; a group that asks for the transaction opens the transaction
    // list, which lists the user's items in a transaction as seller and as buyer.
    @Test
    fun aTransactionGroupOpensTheUsersTransactions() {
        val app = RuntimeEnvironment.getApplication()
        val intent = InquiriesIntentFactory(app)(Uri.parse("fril://inquiries"))
        val activity = Robolectric.buildActivity(HelpMenuActivity::class.java, intent).setup().get()
        // The group list loads asynchronously; until an inquiry group action is present there is
        // no row to click.
        waitFor { activity.viewModel.items.any { it is HelpEntry.ActionItem && it.action is Action.InquiryGroupAction } }

        // The group's row of the list opens it, once drawn.
        waitFor { "About a transaction" in testing.texts(testing.semanticsNodes(activity.window.decorView)) }
        testing.clickText(testing.semanticsNodes(activity.window.decorView), "About a transaction")
        // Peeking leaves the intent in the queue; nextStartedActivity then consumes it, so a later
        // check sees only newer starts.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TransactionItemListActivity::class.java.name, started.component?.className)

        val list = Robolectric.buildActivity(TransactionItemListActivity::class.java, started).setup().get()
        // If inquiryState were empty, none would be true at once and the index below would throw.
        waitFor { list.viewModel.inquiryState.none { it.isFirstLoading } }
        // Section 0 is the items user 7 sells: Bag, with isSeller true.
        assertEquals(listOf("Bag"), list.viewModel.inquiryState[0].items.map { it.item.name })
        assertEquals(listOf(true), list.viewModel.inquiryState[0].items.map { it.isSeller })
        // Section 1 is the items user 7 bought: Hat, whose seller is user 8.
        assertEquals(listOf("Hat"), list.viewModel.inquiryState[1].items.map { it.item.name })
    }

    // A guest opens a question's form from its inquiry group, as the server lists them: the form
    // starts from the inquiry type's text, and posting hands the mail (subject the type's name) to a mail app.
    @Test
    fun aQuestionsFormIsSentAsMail() {
        stub.help.inquiryTypes += HelpEndpoints.InquiryType(5, "Shipping", "Order number:")
        stub.help.groups += HelpEndpoints.Group(2, 0, "Shipping", type = 1)
        // Group 3 names group 2 in its second argument and so lists under "Shipping". It also
        // names inquiry type 5, whose text seeds the form.
        stub.help.groups += HelpEndpoints.Group(3, 2, "Not arrived", inquiryTypeId = 5, type = 3)
        val menu = Robolectric.buildActivity(HelpMenuActivity::class.java, HelpMenuActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        waitFor { "Shipping" in testing.texts(testing.semanticsNodes(menu.window.decorView)) }
        testing.clickText(testing.semanticsNodes(menu.window.decorView), "Shipping")
        waitFor { shadowOf(menu).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(InquiryActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // The provider looks the view model up in the activity's own store, so this is the
        // instance the screen renders from.
        val viewModel = ViewModelProvider(activity)[HelpInquiryViewModel::class.java]
        // single throws unless exactly one action row is shown, so group 1, a top-level group,
        // must not appear under Shipping.
        val question = viewModel.items.filterIsInstance<HelpEntry.ActionItem>().single()
        assertEquals("Not arrived", question.title)
        viewModel.handleItemClickEvent(question.action)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PostInquiryActivity::class.java.name, started.component?.className)

        val form = Robolectric.buildActivity(PostInquiryActivity::class.java, started).setup().get()
        val input: EditText = form.findViewById(R.id.formInput)!!
        // The field is filled from the inquiry type after the form opens, so the test waits before
        // overwriting it.
        waitFor { input.text.toString() == "Order number:" }
        input.setText("Order number: 42")
        form.onOptionsItemSelected(RoboMenuItem(R.id.action_post))
        waitFor { shadowOf(form).peekNextStartedActivity() != null }
        val mail = shadowOf(form).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("Shipping", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Order number: 42"))
        // Handing the mail off also finishes the form.
        assertTrue(form.isFinishing)
    }

    // The licences row opens the licences screen, which lists the bundled libraries and shows a
    // library's licence on a tap.
    @Test
    fun theLicencesRowListsLibrariesAndTheirLicences() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HelpMenuActivity::class.java, InquiriesIntentFactory(app)(Uri.parse("fril://inquiries"))).setup().get()
        // DismissAction is the action of the row the licences test treats as the licences row; the
        // menu must have loaded it first.
        waitFor { activity.viewModel.items.any { it is HelpEntry.ActionItem && it.action == Action.DismissAction } }
        activity.viewModel.handleItemClickEvent(Action.DismissAction)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, started.component?.className)

        val licences = Robolectric.buildActivity(OssLicensesMenuActivity::class.java, started).setup().get()
        val list = licences.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ListView
        // first throws if no row's item equals "Gson", which fails the test before any click.
        val gson = (0 until list.adapter.count).first { list.adapter.getItem(it) == "Gson" }
        list.performItemClick(null, gson, 0)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Apache License, Version 2.0\nhttps://www.apache.org/licenses/LICENSE-2.0", shadowOf(dialog).message)
    }
}
