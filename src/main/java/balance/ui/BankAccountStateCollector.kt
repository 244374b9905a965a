package balance.ui

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.listing4.AccountType
import app.dialog.LoadingDialogFragment
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.balance.EditBankAccountActivity
import jp.co.ixralia.fril.ui.balance.EditBankAccountViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects bank account events from the view model and applies each one to the edit screen while
 * the lifecycle is at least in the given state.
 */
class BankAccountStateCollector(
    private val activity: EditBankAccountActivity,
    private val lifecycleState: Lifecycle.State,
    private val stateFlow: Flow<EditBankAccountViewModel.BankAccountEvent>,
    private val contextActivity: EditBankAccountActivity
) {

    suspend fun collect() {
        // repeatOnLifecycle cancels collection when the lifecycle drops below the state and
        // restarts it on return, so events are not applied to a stopped screen.
        activity.lifecycle.repeatOnLifecycle(lifecycleState) {
            stateFlow.collect(StateRenderer(contextActivity))
        }
    }
    /**
     * Maps each event type to its change on the screen.
     */
    private class StateRenderer(
        private val activity: EditBankAccountActivity
    ) : FlowCollector<EditBankAccountViewModel.BankAccountEvent> {

        override suspend fun emit(value: EditBankAccountViewModel.BankAccountEvent) {
            when (value) {
                is EditBankAccountViewModel.BankAccountEvent.FetchSuccess -> {
                    // The form is shown on both fetch success and fetch failure, so the screen
                    // never stays in its loading state after a fetch.
                    activity.showForm()
                    val bank = value.bankAccount.info
                    // A fetch with no account info only reveals the empty form.
                    if (bank != null) {
                        val adapter = activity.accountTypeAdapter
                        // Stays -1 when the adapter is null or no item's id matches the account
                        // type id.
                        var position = -1
                        if (adapter != null) {
                            for (i in 0 until adapter.count) {
                                // Null items are skipped rather than ending the search.
                                val item = adapter.getItem(i) as AccountType? ?: continue
                                if (item.id == bank.accountTypeId) {
                                    position = i
                                    break
                                }
                            }
                        }
                        activity.binding.categorySpinner.setSelection(position)
                        activity.binding.brandField.setText(bank.bankName)
                        activity.binding.nameField.setText(bank.ownerName)
                        activity.binding.shippingField.setText(bank.accountNumber)
                        activity.binding.conditionField.setText(bank.branchName)
                        activity.viewModel.fetchBankAccount()
                    }
                }
                is EditBankAccountViewModel.BankAccountEvent.FetchFailure -> {
                    activity.showForm()
                    Toast.makeText(activity, value.message, Toast.LENGTH_SHORT).show()
                }
                is EditBankAccountViewModel.BankAccountEvent.SaveSuccess -> {
                    // The loading dialog is found by this tag, so it must match the tag it was
                    // shown with.
                    val tag = "Tc.j"
                    val fragment = activity.supportFragmentManager
                        ?.findFragmentByTag(tag)
                    if (fragment is LoadingDialogFragment) {
                        // State-loss dismissal lets the dialog close even after the activity state
                        // has been saved.
                        fragment.dismissAllowingStateLoss()
                    }
                    val item = value.bankAccount
                    if (!item.isSuccess) {
                        // An empty or null server message falls back to the generic save error
                        // text.
                        val message = if (TextUtils.isEmpty(item.message)) {
                            activity.getString(R.string.error_save_bank)
                        } else {
                            item.message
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
                is EditBankAccountViewModel.BankAccountEvent.SaveFailure -> {
                    // Same tag as in SaveSuccess; both paths dismiss the loading dialog before any
                    // feedback is shown.
                    val tag = "Tc.j"
                    val loading = activity.supportFragmentManager
                        ?.findFragmentByTag(tag)
                    if (loading is LoadingDialogFragment) {
                        loading.dismissAllowingStateLoss()
                    }
                    Toast.makeText(activity, value.message, Toast.LENGTH_SHORT).show()
                }
                is EditBankAccountViewModel.BankAccountEvent.UpdateBankName -> {
                    activity.binding.priceField.setText(value.bankName)
                    // Clears a previous validation error once a bank name is filled in.
                    activity.binding.priceField.error = null
                }
            }
        }
    }
}
