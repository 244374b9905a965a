/*
 * Edits the withdrawal bank account. onCreate binds the form and fills the account-type spinner.
 * If a bank id is already set, it loads that account and shows the form; otherwise it starts a
 * coroutine fetch. Clicks go to listener objects, and view-model events are collected only while
 * the activity is at least STARTED. A chosen bank comes back through onBankSelected. A
 * confirmation comes back through onResult, which shows a progress dialog, reads the spinner and
 * text fields, and calls saveBankAccountCoroutine. showError attaches validation messages to field
 * containers.
 */
package jp.co.ixralia.fril.ui.balance

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import analytics.Analytics
import analytics.GoogleAnalyticsTracker
import analytics.Screen
import analytics.ScreenEventE4
import analytics.setTo
import androidx.activity.viewModels
import balance.ui.BaseHiltAppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.host.config.ServerEnvHeaderProvider
import app.listing4.AccountType as BankAccountType
import app.progress.ProgressDialogFragment
import auth.session.SessionStore
import androidx.lifecycle.repeatOnLifecycle
import balance.ui.BankAccountClickListener
import balance.ui.BankAccountStateCollector
import balance.ui.OpenBankHelpListener
import balance.ui.SaveBankAccountListener
import dagger.hilt.android.AndroidEntryPoint
import app.binding.EditFormBaseBinding
import app.dialog.ConfirmDialogFragment
import app.dialog.SelectBankDialogFragment
import javax.inject.Inject
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.view.MaterialEditTextContainer
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import user.UserRegistry

@AndroidEntryPoint
class EditBankAccountActivity :
    BaseHiltAppCompatActivity(),
    SelectBankDialogFragment.SelectBankFragmentListener,
    ConfirmDialogFragment.Callback {

    /**
     * Hilt injects these fields during super.onCreate, so they must not be read before it returns.
     */
    @Inject lateinit var sessionStore: SessionStore

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var userRegistry: UserRegistry

    @Inject lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker

    @Inject lateinit var ga4Tracker: Analytics

    @Inject lateinit var serverEnvRepository: ServerEnvHeaderProvider

    lateinit var binding: EditFormBaseBinding

    val viewModel: BankAccountViewModel by viewModels()

    /**
     * Nullable and set in onCreate, so it is null only before onCreate has run.
     */
    var accountTypeAdapter: AccountTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_bank_account)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // spinner_item1 draws the closed spinner and spinner_dropdown_item1 draws each open list
        // row.
        accountTypeAdapter = AccountTypeAdapter(this, R.layout.spinner_item1, BankAccountType.TYPES).also {
            it.setDropDownViewResource(R.layout.spinner_dropdown_item1)
        }
        binding.categorySpinner.adapter = accountTypeAdapter

        // A bankId above zero counts as an already chosen bank, so the form is shown at once. Zero
        // or negative takes the coroutine path, which leaves the form's visibility unchanged here.
        if (viewModel.bankId > 0) {
            viewModel.fetchBankAccount()
            showForm()
        } else {
            viewModel.viewModelScope.launch { viewModel.fetchBankAccountCoroutine() }
        }

        binding.sizeLabel.setOnClickListener(BankAccountClickListener(this))
        binding.contentLayout.setOnClickListener(OpenBankHelpListener(this))
        binding.submitButton.setOnClickListener(SaveBankAccountListener(this))

        // repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on return. Events emitted while stopped reach this collector only if the flow replays
        // them.
        val events = viewModel.events.asSharedFlow()
        lifecycleScope.launch(EmptyCoroutineContext) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect(BankAccountStateCollector(this@EditBankAccountActivity))
            }
        }
    }

    /**
     * The up arrow finishes this activity directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        googleAnalyticsTracker.trackScreen(Screen.BalanceWithdrawalAccount)

        // The screen event is sent only when a user id is known; a null id skips it.
        userRegistry.userId?.let { userId ->
            ga4Tracker.showScreen(
                ScreenEventE4(
                    "withdrawal_request",
                    "\u58f2\u4e0a\u30fb\u30dd\u30a4\u30f3\u30c8\u7ba1\u7406_\u632f\u8fbc\u5148\u53e3\u5ea7\u306e\u767b\u9332",
                    "\u58f2\u4e0a\u30fb\u30dd\u30a4\u30f3\u30c8\u7ba1\u7406",
                    listOf("user_id" setTo userId.toString()),
                    0,
                ),
            )
        }
    }

    /**
     * The tag is ignored, so any confirm result starts a save. The progress dialog is shown first,
     * and it is not dismissed here.
     */
    override fun onResult(tag: String) {
        supportFragmentManager?.let {
            val fragment = ProgressDialogFragment()
            fragment.show(it, "Tc.j")
        }
        saveBankAccount()
    }

    private fun saveBankAccount() {
        // Requires a spinner selection: a null selectedItem makes this cast throw.
        val accountType = binding.categorySpinner.selectedItem as BankAccountType
        val bankId = viewModel.bankId.toString()
        // Field values are sent as raw text with no validation in this method. The variable each
        // view feeds is fixed by the order here.
        val branchCode = binding.brandField.text.toString()
        val accountNumber = binding.nameField.text.toString()
        val lastName = binding.shippingField.text.toString()
        val firstName = binding.conditionField.text.toString()
        viewModel.viewModelScope.launch {
            viewModel.saveBankAccountCoroutine(bankId, accountType.id, branchCode, accountNumber, lastName, firstName)
        }
    }

    fun showForm() {
        binding.scrollView.visibility = View.VISIBLE
        binding.loadingBar.visibility = View.GONE
    }

    /**
     * Stores the new bank and refetches. showForm is not called from this path.
     */
    override fun onBankSelected(bankId: Int) {
        viewModel.bankId = bankId
        viewModel.fetchBankAccount()
    }

    /**
     * Keeps the soft keyboard hidden after the dialog detaches.
     */
    override fun onDetached() {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * A plain ArrayAdapter, so each row shows the toString of its BankAccountType.
     */
    class AccountTypeAdapter(
        context: Context,
        resId: Int,
        types: List<BankAccountType>,
    ) : ArrayAdapter<BankAccountType>(context, resId, types)

    /**
     * A null error assigns null and clears any shown message. A null container does nothing.
     */
    fun showError(
        errorOwner: MaterialEditTextContainer?,
        error: BankAccountForm.ValidationError?,
    ) {
        errorOwner?.error = error?.getMessage(this)
    }
}
