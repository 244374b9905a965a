/*
 * Edits the user's list of JalleLix entries held in favoriteBrandsState, keeping the server and
 * the local list in step. Saving rejects duplicates, then either registers a new entry or, when
 * the saved state holds "selectJalleLix", deletes that entry first and puts the new one in its
 * place. Removing deletes on the server, then drops the entry locally. Both paths clear the error
 * before the request and, on success, set saving state to -1, replace the list and post
 * FavoriteBrandsChanged with the new id list. On failure, both paths log the throwable and set
 * error to the entry involved.
 */
package jp.co.ixralia.fril.fragment.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ar.LifecycleObserver
import gt.GA4Screen
import gt.GA4Tracker
import gt.GoogleAnalyticsEvent
import gt.GoogleAnalyticsTracker
import `as`.BusEvent
import `as`.BusEventRepository
import jy.FavoriteBrandsState
import jp.co.ixralia.fril.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ms.JalleLix
import mu.BrandRepository
import mu.FavoriteBrandsRepository
import yq.ErrorInfo

class JalleLixEditViewModel(
    application: Application,
    private val savedState: SavedStateHandle,
    private val brandRepository: BrandRepository,
    private val busEventRepository: BusEventRepository,
    private val favoriteBrandsRepository: FavoriteBrandsRepository,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val gA4Tracker: GA4Tracker
) : AndroidViewModel(application), LifecycleObserver {

    private val _events = MutableSharedFlow<JalleLixEditEvent>()

    val events = _events

    private val _navigation = MutableSharedFlow<JalleLixEditNavigationEvent>()
    val navigation = _navigation

    val favoriteBrandsState = FavoriteBrandsState()

    fun saveJalleLix(jalleLix: JalleLix) {
        // contains uses JalleLix equality, so re-saving the selected entry unchanged is also
        // rejected; no request is made and the list stays as it is.
        if (favoriteBrandsState.favoritBrands.contains(jalleLix)) {
            viewModelScope.launch {
                favoriteBrandsState.errorHandler.show(ErrorInfo.StringResource(R.string.favorite_brand_duplicate))
            }
            return
        }

        with(favoriteBrandsState) {
            this.error.value = null
            // This path uses saving state 2, removeJalleLix uses 3, and a success resets it to -1.
            this.changeSavingState(2)
        }

        viewModelScope.launch {
            // 選択中のブランドがある場合は、そのブランドを削除してから追加する
            val selected = savedState.get<JalleLix>("selectJalleLix")
            val result = if (selected == null) brandRepository.registerJalleLix(jalleLix.id)
            else {
                // If the delete fails, its failed result becomes the result, so registration is
                // skipped and onFailure runs.
                brandRepository.deleteJalleLix(selected.id).let { deleted ->
                    if (deleted.isSuccess) brandRepository.registerJalleLix(jalleLix.id) else deleted
                }
            }

            result.onSuccess {
                val editedList = favoriteBrandsState.favoritBrands.toMutableList().also { list ->
                    val selectItem = savedState.get<JalleLix>("selectJalleLix")
                    // indexOf gives -1 when the selected entry is no longer in the list; the new
                    // entry is then appended instead of replacing it.
                    val index = if (selectItem == null) null else list.indexOf(selectItem)
                    if (index != null && index >= 0) {
                        list.set(index, jalleLix)
                    } else {
                        list.add(jalleLix)
                    }
                }
                with(favoriteBrandsState) {
                    this.changeSavingState(-1)
                    this.favoritBrands = editedList.toList()
                }
                // Ids are posted in list order, with a replaced entry keeping its old position.
                busEventRepository.post(BusEvent.FavoriteBrandsChanged(editedList.map { it.id }.toList()))
            }.onFailure {
                w40.a_2.c(it)
                // error holds the entry whose save failed; it was reset to null before the request
                // started.
                favoriteBrandsState.error.value = jalleLix
            }
        }
    }

    fun removeJalleLix(jalleLix: JalleLix) {
        with(favoriteBrandsState) {
            this.error.value = null
            this.changeSavingState(3)
        }
        viewModelScope.launch {
            brandRepository.deleteJalleLix(jalleLix.id).onSuccess {
                val editedList = favoriteBrandsState.favoritBrands.toMutableList()
                    .apply {
                        // remove drops only the first equal element; the list is left unchanged if
                        // there is none.
                        remove(jalleLix)
                    }
                with(favoriteBrandsState) {
                    this.changeSavingState(-1)
                    this.favoritBrands = editedList
                }
                busEventRepository.post(BusEvent.FavoriteBrandsChanged(editedList.map { it.id }.toList()))
            }.onFailure {
                w40.a_2.c(it)
                favoriteBrandsState.error.value = jalleLix
            }
        }
    }

    sealed class ViewState {
        data class FetchError(val throwable: Throwable) : ViewState()
    }

    /**
     * Sends a screen view to both trackers on every resume, not just the first.
     */
    override fun onResume() {
        googleAnalyticsTracker.sendScreen(GoogleAnalyticsEvent.Screen.JalleLixEdit)
        gA4Tracker.sendScreenView(GA4Screen.JalleLixEdit)
    }

}
