/*
 * Validates the bank account form when the save button is clicked and, if every check passes,
 * shows a confirmation dialog summarizing the entered values. The selection and text checks each
 * run twice: once to attach per-field errors, and once to build a list whose emptiness decides
 * whether the dialog appears. Analytics click events are sent on every click, whether or not
 * validation passed.
 */
package balance.ui

import analytics.BalanceWithdrawalAccountClick
import analytics.ClickEvent
import android.view.View
import app.dialog.ConfirmDialogFragment
import app.listing4.AccountType
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.balance.BankAccountForm
import jp.co.ixralia.fril.ui.balance.EditBankAccountActivity

class SaveBankAccountListener(
    private val activity: EditBankAccountActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A bank id of zero or below counts as not selected, e.g. 0 becomes null and fails
        // validation.
        val bankId = activity.viewModel.bankId.takeIf { it > 0 }
        // A spinner with no selection yields null here; any selected item that is not an
        // AccountType would throw.
        val accountType = (activity.binding.categorySpinner.selectedItem as AccountType?)
        val bankAccountForm = BankAccountForm(
            bankId = bankId,
            accountType = accountType,
            branchCode = activity.binding.brandField.text.toString(),
            accountNumber = activity.binding.nameField.text.toString(),
            lastName = activity.binding.shippingField.text.toString(),
            firstName = activity.binding.conditionField.text.toString()
        )
        // The bank-selection error is attached to priceField and the account-type error to
        // descriptionField; null is passed when the check passes.
        activity.showError(
            activity.binding.priceField,
            if (bankId == null) {
                BankAccountForm.ValidationError.BANK_NOT_SELECTED
            } else {
                null
            }
        )
        activity.showError(
            activity.binding.descriptionField,
            if (accountType == null) {
                BankAccountForm.ValidationError.ACCOUNT_TYPE_NOT_SELECTED
            } else {
                null
            }
        )
        activity.showError(activity.binding.brandField, bankAccountForm.validateBranchCode())
        activity.showError(activity.binding.nameField, bankAccountForm.validateAccountNumber())
        activity.showError(activity.binding.shippingField, bankAccountForm.validateLastName())
        activity.showError(activity.binding.conditionField, bankAccountForm.validateFirstName())

        // Recomputes the same six checks; listOfNotNull drops the passing ones, so an empty list
        // means all checks passed.
        val error = listOfNotNull(
            if (bankId == null) {
                BankAccountForm.ValidationError.BANK_NOT_SELECTED
            } else {
                null
            },
            if (accountType == null) {
                BankAccountForm.ValidationError.ACCOUNT_TYPE_NOT_SELECTED
            } else {
                null
            },
            bankAccountForm.validateBranchCode(),
            bankAccountForm.validateAccountNumber(),
            bankAccountForm.validateLastName(),
            bankAccountForm.validateFirstName()
        )
        if (error.isEmpty()) {
            // The non-null cast holds because an empty error list implies accountType was
            // non-null.
            val selectedAccountType = (activity.binding.categorySpinner.selectedItem as AccountType)
            val formatText = activity.getString(R.string.balance_account_confirm_message_template)
            // Arguments fill the template in this order: priceField's text, the account type, then
            // the four text fields.
            val confirmMessage = formatText.format(
                activity.binding.priceField.text,
                selectedAccountType.toString(),
                activity.binding.brandField.text,
                activity.binding.nameField.text,
                activity.binding.shippingField.text,
                activity.binding.conditionField.text
            )

            ConfirmDialogFragment.Builder(activity).run {
                title = activity.getString(R.string.balance_account_confirm_dialog_title)
                message = confirmMessage
                confirmButtonText = activity.getString(R.string.ok)
                cancelButtonText = activity.getString(R.string.cancel)
                show(activity.supportFragmentManager, "Tc.i")
            }
        }

        // Both trackers fire on each click, including clicks that fail validation.
        activity.googleAnalyticsTracker.onItem(ClickEvent.ClickBalanceWithdrawalAccount)
        activity.ga4Tracker.trackEvent(BalanceWithdrawalAccountClick.BALANCE_WITHDRAWAL_ACCOUNT)
    }
}
