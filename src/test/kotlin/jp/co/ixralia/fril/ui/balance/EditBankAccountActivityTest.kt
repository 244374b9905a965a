/*
 * Robolectric tests of EditBankAccountActivity and its bank picker against a stub API server whose
 * bank master holds bank 5. Before touching any field, each test waits for the form's scroll view
 * to become visible, the sign that the account load has answered. The tests cover saving through
 * the confirm dialog, keeping state across lifecycle moves while loading, filtering in the bank
 * search, and fetching the bank master again after its repository is cleared.
 */
package jp.co.ixralia.fril.ui.balance

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.component.AppComponent
import app.dialog.SelectBankDialogFragment
import auth.AuthComponent
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.FrilApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.BankAccountEndpoints
import stubs.api.BankMasterEndpoints
import testing.PHONE_SCREEN
import testing.assertShownAtPhoneSize
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class EditBankAccountActivityTest {
    /**
     * Bank 5 is added before serveTheApp, so every test finds it on its first bank-master request.
     */
    private val stub = ApiStubServer.start()
        .apply { bankMaster.banks += BankMasterEndpoints.Bank(5, "0005", "Sakura Bank", "サクラ") }

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    fun savesTheAccountWithTheChosenBankAndEndsWithOk() {
        val activity = Robolectric.buildActivity(EditBankAccountActivity::class.java).setup().get()
        // No account yet: the form opens empty once the stand-in answers.
        waitFor(frameMillis = 0) { activity.binding.scrollView.visibility == View.VISIBLE }
        with(activity.binding) {
            assertShownAtPhoneSize(activity.window.decorView, priceField, sizeLabel, categorySpinner, brandField, nameField,
                shippingField, conditionField, submitButton)
        }

        // onBankSelected is called directly with the id rather than through the picker dialog. The
        // bank's name shows once it has been looked up.
        activity.onBankSelected(5)
        waitFor(frameMillis = 0) { activity.binding.priceField.text.toString() == "Sakura Bank" }
        with(activity.binding) {
            // The expected account below holds the bank id 5, then 2 in the place of this
            // selection, then the four typed values in the order they are typed here.
            categorySpinner.setSelection(1)
            brandField.setText("123")
            nameField.setText("1234567")
            shippingField.setText("ヤマダ")
            conditionField.setText("タロウ")
            submitButton.performClick()
        }
        // Idling the main looper runs the click's form checks and shows the dialog fragment before
        // the test looks it up.
        shadowOf(Looper.getMainLooper()).idle()
        // The form passed its checks: the confirm dialog is up; its OK reaches the screen's onResult.
        val confirm = activity.supportFragmentManager.findFragmentByTag("Tc.i") as DialogFragment
        assertTrue(confirm.dialog!!.isShowing)
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The save reaches the server asynchronously, and the activity finishing marks its end.
        // Only then are the result code and the stored account checked.
        waitFor(frameMillis = 0) { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(BankAccountEndpoints.Account(5, 2, "123", "1234567", "ヤマダ", "タロウ"), stub.bankAccount.account)
    }

    // Left while the account loads, the screen shows it on return; what is typed then stays through
    // the next leave and return.
    @Test
    fun anAccountLoadedWhileTheScreenIsAwayShowsOnReturnAndWhatIsTypedStays() {
        stub.bankAccount.account = BankAccountEndpoints.Account(5, 2, "123", "1234567", "ヤマダ", "タロウ")
        // Only create() runs at first, so the load can complete before the activity is started.
        // bankId becoming 5 shows the account has arrived.
        val controller = Robolectric.buildActivity(EditBankAccountActivity::class.java).create()
        val activity = controller.get()
        waitFor(frameMillis = 0) { activity.viewModel.bankId == 5 }
        // Starting, resuming and showing the activity after the load must still put the loaded
        // account into the views.
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.scrollView.visibility)
        assertEquals("123", activity.binding.brandField.text.toString())

        activity.binding.brandField.setText("456")
        // A full pause, stop, start and resume cycle. The typed "456" must not be replaced by the
        // loaded "123" again.
        controller.pause().stop().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("456", activity.binding.brandField.text.toString())
    }

    // A space typed after the name still finds that bank alone.
    @Test
    fun theBankSearchFindsTheNameTypedWithASpaceAfterIt() {
        // A second bank gives the unfiltered list 2 entries, so the filter has one to drop.
        stub.bankMaster.banks += BankMasterEndpoints.Bank(9, "0009", "Mizuho Bank", "ミズホ")
        val activity = Robolectric.buildActivity(EditBankAccountActivity::class.java).setup().get()
        waitFor(frameMillis = 0) { activity.binding.scrollView.visibility == View.VISIBLE }
        activity.binding.sizeLabel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val banks = activity.supportFragmentManager.findFragmentByTag(SelectBankDialogFragment.TAG) as SelectBankDialogFragment
        waitFor(frameMillis = 0) { banks.adapter.count == 2 }

        // "Sakura " with its trailing space must still match "Sakura Bank" and not "Mizuho Bank",
        // which leaves 1 item.
        banks.binding.editText.setText("Sakura ")
        waitFor(frameMillis = 0) { banks.adapter.count == 1 }
        assertEquals("Sakura Bank", banks.adapter.getItem(0)!!.name)
    }

    // After the bank master is cleared, the next pick loads the banks again: a bank the server
    // added since is found.
    @Test
    fun aBankAddedAfterTheMasterIsClearedIsFoundOnTheNextPick() {
        val activity = Robolectric.buildActivity(EditBankAccountActivity::class.java).setup().get()
        waitFor(frameMillis = 0) { activity.binding.scrollView.visibility == View.VISIBLE }
        activity.onBankSelected(5)
        waitFor(frameMillis = 0) { activity.binding.priceField.text.toString() == "Sakura Bank" }

        // The bank repository is taken from the auth component that the app's Hilt graph provides.
        val graph = (RuntimeEnvironment.getApplication() as FrilApplication).generatedComponent() as AppComponent
        // clearAll runs inside runBlocking, so it has completed before the new bank is added to
        // the server.
        runBlocking { EntryPoints.get(graph.authComponentProvider.get(), AuthComponent::class.java).getBankRepository().clearAll() }
        stub.bankMaster.banks += BankMasterEndpoints.Bank(9, "0009", "Mizuho Bank", "ミズホ")
        // Bank 9 exists only on the server and was added after the clear, so its name showing
        // proves the bank master was fetched again.
        activity.onBankSelected(9)
        waitFor(frameMillis = 0) { activity.binding.priceField.text.toString() == "Mizuho Bank" }
    }
}
