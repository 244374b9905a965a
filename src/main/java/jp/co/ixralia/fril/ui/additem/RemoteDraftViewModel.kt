/*
 * Holds a server draft and reports outcomes through a SingleLiveEvent of DraftEvent, either
 * DraftLoaded carrying the draft or ShowToast carrying an error message. loadData runs
 * LoadItemLambda in viewModelScope, so the load is cancelled with the view model.
 */
package jp.co.ixralia.fril.ui.additem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.draft2.DraftRepository
import app.itemdetail.ItemDraft
import app.image.SingleLiveEvent
import app.messaging.UiString

class RemoteDraftViewModel(
    val remoteDraftRepository: DraftRepository,
) : ViewModel() {
    /**
     * Starts null and is public and mutable; nothing in this class assigns it.
     */
    var draft: ItemDraft? = null
    val events = SingleLiveEvent<DraftEvent>()

    /** Loads the draft with this id from the server; the result comes as an event. */
    fun loadData(draftId: Long) {
        viewModelScope.launch { LoadItemLambda(this@RemoteDraftViewModel, draftId)() }
    }

    sealed interface DraftEvent {
        /**
         * 下書き情報が取得できた
         */
        data class DraftLoaded(
            val draft: ItemDraft,
        ) : DraftEvent

        /**
         * Toastを表示する
         */
        data class ShowToast(
            val errorMessage: UiString
        ) : DraftEvent
    }
}
