/*
 * Posts the entered account details to the repository in the order they were received. It then
 * reports the outcome as a save success event carrying the response, or as a save failure event
 * with a message.
 */
package jp.co.ixralia.fril.ui.balance

import android.app.Application
import app.common2.ErrorMessages.getErrorText
import logging.Logger

internal suspend fun BankAccountViewModel.saveBankAccountCoroutine(
    bankCode: String,
    accountType: Int,
    accountNumber: String,
    holderName: String,
    holderKana: String,
    branchCode: String
) {
    val result = bankAccountRepository.postBankAccount(
        bankCode,
        accountType,
        accountNumber,
        holderName,
        holderKana,
        branchCode
    )
    result.onSuccess { bankAccount ->
        events.tryEmit(BankAccountViewModel.BankAccountEvent.SaveBankAccountSuccess(bankAccount))
    }
    // The failure is logged, then converted to display text by getErrorText using the application
    // context. bankId is not touched on either path.
    result.onFailure {
        Logger.error(it)
        events.tryEmit(
            BankAccountViewModel.BankAccountEvent.SaveBankAccountFailure(
                getErrorText(getApplication<Application>(), it)
            )
        )
    }
}
