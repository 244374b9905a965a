/*
 * Loads the registered bank account. It refreshes the bank master data first so that a later name
 * lookup sees current data, then fetches the account and emits one fetch success or failure event.
 */
package jp.co.ixralia.fril.ui.balance

import android.app.Application
import app.common2.ErrorMessages.getErrorText
import logging.Logger

internal suspend fun BankAccountViewModel.fetchBankAccountCoroutine() {
    masterDataRepository.refresh()
    val result = bankAccountRepository.fetchBankAccount()
    result.onSuccess { bankAccount ->
        bankAccount.bankAccount?.let {
            // bankId is overwritten only when an account exists, otherwise it keeps its previous
            // value.
            this.bankId = it.bankCodeId
        }
        events.tryEmit(BankAccountViewModel.BankAccountEvent.FetchBankAccountSuccess(bankAccount))
    }
    result.onFailure {
        Logger.error(it)
        events.tryEmit(
            BankAccountViewModel.BankAccountEvent.FetchBankAccountFailure(
                getErrorText(getApplication<Application>(), it)
            )
        )
    }
}
