package balance.ui

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.listing4.AccountType
import app.progress.ProgressDialogFragment
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.balance.BankAccountViewModel
import jp.co.ixralia.fril.ui.balance.EditBankAccountActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each bank account event from the view model to the edit screen; the activity collects
 * only while it is started.
 */
class BankAccountStateCollector(
    private val activity: EditBankAccountActivity,
) : FlowCollector<BankAccountViewModel.BankAccountEvent> {

    override suspend fun emit(value: BankAccountViewModel.BankAccountEvent) {
        // The replay keeps an event only until the screen is started again, so a handled one is not
        // applied again over the user's input on the next start.
        activity.viewModel.events.resetReplayCache()
        when (value) {
            is BankAccountViewModel.BankAccountEvent.FetchBankAccountSuccess -> {
                // The form is shown on both fetch success and fetch failure, so the screen never
                // stays in its loading state after a fetch.
                activity.showForm()
                val bank = value.bankAccount.bankAccount
                // A fetch with no account only reveals the empty form.
                if (bank != null) {
                    val adapter = activity.accountTypeAdapter
                    // Stays -1 when the adapter is null or no item's id matches the deposit type.
                    var position = -1
                    if (adapter != null) {
                        for (i in 0 until adapter.count) {
                            // Null items are skipped rather than ending the search.
                            val item = adapter.getItem(i) as AccountType? ?: continue
                            if (item.id == bank.depositType) {
                                position = i
                                break
                            }
                        }
                    }
                    activity.binding.categorySpinner.setSelection(position)
                    activity.binding.brandField.setText(bank.branchCode)
                    activity.binding.nameField.setText(bank.accountNumber)
                    activity.binding.shippingField.setText(bank.lastName)
                    activity.binding.conditionField.setText(bank.firstName)
                    activity.viewModel.fetchBankAccount()
                }
            }
            is BankAccountViewModel.BankAccountEvent.FetchBankAccountFailure -> {
                activity.showForm()
                Toast.makeText(activity, value.message, Toast.LENGTH_SHORT).show()
            }
            is BankAccountViewModel.BankAccountEvent.SaveBankAccountSuccess -> {
                dismissProgress()
                val item = value.bankAccount
                if (!item.result) {
                    // An empty or null server message falls back to the generic save error text.
                    val message = if (TextUtils.isEmpty(item.error)) {
                        activity.getString(R.string.error_save_bank)
                    } else {
                        item.error
                    }
                    AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, null)
                        .show()
                } else {
                    // RESULT_OK tells the launching screen the account was saved before this
                    // screen closes.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            is BankAccountViewModel.BankAccountEvent.SaveBankAccountFailure -> {
                dismissProgress()
                Toast.makeText(activity, value.message, Toast.LENGTH_SHORT).show()
            }
            is BankAccountViewModel.BankAccountEvent.UpdateBankName -> {
                activity.binding.priceField.setText(value.bankName)
                // Clears a previous validation error once a bank name is filled in.
                activity.binding.priceField.error = null
            }
        }
    }

    /**
     * The progress dialog is found by the tag the activity showed it with before saving; state-loss
     * dismissal lets it close even after the activity state has been saved.
     */
    private fun dismissProgress() {
        val fragment = activity.supportFragmentManager.findFragmentByTag("Tc.j")
        if (fragment is ProgressDialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
