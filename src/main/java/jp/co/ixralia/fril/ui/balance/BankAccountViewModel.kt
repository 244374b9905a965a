/*
 * Holds the bank account screen's state: a bank id kept through savedStateHandle and one event
 * stream that the UI collects. The fetch and save extension functions report their results on
 * events. A successful fetch also sets bankId, which fetchBankAccount then turns into a bank name,
 * so calling it before that fetch looks up -1.
 */
package jp.co.ixralia.fril.ui.balance

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common2.savedStateProperty
import wallet.BankAccount as BankAccountResult
import wallet.PostBankAccount as PostBankAccountResult
import jp.co.ixralia.fril.model.BankRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.balance.banner.BankAccountRepository

class BankAccountViewModel(
    val bankAccountRepository: BankAccountRepository,
    application: Application,
    savedStateHandle: SavedStateHandle,
    val masterDataRepository: BankRepository
) : AndroidViewModel(application) {
    var bankId by savedStateHandle.savedStateProperty("bank_id", -1)

    /**
     * Replay 1 with no extra buffer and DROP_OLDEST means tryEmit always succeeds without
     * suspending. Each new event replaces the previous one, and a collector that subscribes late
     * still gets the latest event.
     */
    val events = MutableSharedFlow<BankAccountEvent>(1, 0, BufferOverflow.DROP_OLDEST)

    // 登録銀行の銀行名をマスタから取得してeventsに通知する
    fun fetchBankAccount() {
        viewModelScope.launch {
            val bankResult = masterDataRepository.findById(bankId)
            if (bankResult.isSuccess) {
                // A null result emits nothing. The third component of the record is used as the
                // name.
                bankResult.getOrThrow()?.let { (_, _, name) ->
                    events.tryEmit(BankAccountEvent.UpdateBankName(name))
                }
            }

            // A failure is only logged and no event is emitted, so the UI keeps whatever bank name
            // it already shows.
            bankResult.exceptionOrNull()?.let {
                Logger.error(it)
            }
        }
    }

    sealed interface BankAccountEvent {
        data class FetchBankAccountSuccess(val bankAccount: BankAccountResult) : BankAccountEvent
        data class FetchBankAccountFailure(val message: String) : BankAccountEvent
        data class UpdateBankName(val bankName: String?) : BankAccountEvent
        data class SaveBankAccountSuccess(val bankAccount: PostBankAccountResult) : BankAccountEvent
        data class SaveBankAccountFailure(val message: String) : BankAccountEvent
    }
}
