/*
 * Keeps the favorite-brand list state and changes it through repository calls run in
 * viewModelScope. Fetching goes through FetchFavoriteBrandsJob, which fills brandListState and
 * emits errors on eventChannel. Toggle and remove first clear selected and set a page value. On
 * success they rebuild the items, reset the page to -1 and send all brand IDs to the EventSink; on
 * failure they log and restore selected. Resume reports the screen to two trackers.
 */
package jp.co.ixralia.fril.fragment.setting

import android.app.Application
import analytics.JalleLixSettingsScreen
import analytics.GoogleAnalyticsTracker
import analytics.Screen
import analytics.Analytics
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import editevents.EditEvent
import editevents.EventSink
import jp.co.ixralia.fril.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import app.messaging.UiString
import app.itemdetail.JalleLix2
import app.garravio.BrandRepository
import app.garravio.JalleLixRepository
import app.settings.compose.SettingsUiState

class JalleLixViewModel(
    application: Application,
    val savedState: SavedStateHandle,
    val brandRepository: BrandRepository,
    val busEventRepository: EventSink,
    val favoriteBrandsRepository: JalleLixRepository,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val ga4Tracker: Analytics,
) : AndroidViewModel(application), LifecycleAwareObserver {

    /**
     * This flow has no replay or buffer. An event emitted while nothing collects is dropped, and
     * emit suspends until current collectors take it.
     */
    val eventChannel: MutableSharedFlow<FavoriteBrandsUiState> = MutableSharedFlow()
    /**
     * This is the same object as eventChannel, not a read-only view, so anyone holding events can
     * emit too.
     */
    val events: MutableSharedFlow<FavoriteBrandsUiState> = eventChannel
    val brandListState = SettingsUiState()

  sealed class FavoriteBrandsUiState {
        data class FetchError(val throwable: Throwable) : FavoriteBrandsUiState()
    }

  /** Loads the registered favorite brands (see [FetchFavoriteBrandsJob]). */
  suspend fun fetchFavoriteBrands() = FetchFavoriteBrandsJob(this)()

  fun toggleJalleLix(jalleLix: JalleLix2) {
        // A brand without a name is ignored, with no feedback and no state change.
        if (jalleLix.name == null) {
            return
        }
        // Membership uses equals of JalleLix2, so a brand already in the list only shows a
        // snackbar and makes no repository call.
        if (jalleLix in brandListState.getItems()) {
            viewModelScope.launch {
                brandListState.listState.showSnackbar(message = UiString.StringRes(R.string.already_followed))
            }
            return
        }
        // Selected is cleared before the request; the failure branch sets it to the new brand, not
        // the old one.
        brandListState.selected.value = null
        brandListState.setPage(2)
        viewModelScope.launch {
            val oldBrand = savedState.get<JalleLix2>("selectJalleLix")
            // A previously selected brand is released first; the new one is added only if that succeeded
            val result = if (oldBrand == null) {
                brandRepository.addJalleLix(brandId = jalleLix.id)
            } else {
                // If removal fails, that failure becomes the result, so no add is tried and
                // onFailure runs.
                brandRepository.removeJalleLix(brandId = oldBrand.id).let { removed ->
                    if (removed.isSuccess) brandRepository.addJalleLix(brandId = jalleLix.id) else removed
                }
            }
            result.onSuccess {
                val mutableList = brandListState.getItems().toMutableList()
                val selectedBrand = savedState.get<JalleLix2>("selectJalleLix")
                // A selected brand that is no longer in the list gives index -1, so the new brand
                // is appended instead.
                if ((selectedBrand == null) || (mutableList.indexOf(selectedBrand) < 0) || (mutableList.set(mutableList.indexOf(selectedBrand), jalleLix) == null)) {
                    mutableList.add(element = jalleLix)
                }
                brandListState.setPage(-1)
                // A copy is stored, so later edits to mutableList do not reach the state.
                brandListState.itemsState.value = mutableList.toList()
                // The event carries every brand ID now in the list, not only the one that changed.
                busEventRepository.send(EditEvent.JalleLix(brandIds = mutableList.map { it.id }.toList()))
            }.onFailure { throwable ->
                Logger.logError(message = throwable)
                brandListState.selected.value = jalleLix
            }
        }
    }

  fun removeJalleLix(jalleLix: JalleLix2) {
        brandListState.selected.value = null
        brandListState.setPage(3)
        viewModelScope.launch {
            brandRepository.removeJalleLix(brandId = jalleLix.id)
            .onSuccess {
                val mutableList = brandListState.getItems().toMutableList()
                // This removes the first element equal to jalleLix. If none matches, the list is
                // unchanged, but the page reset and the ID event still happen.
                mutableList.remove(element = jalleLix)
                brandListState.setPage(-1)
                brandListState.itemsState.value = mutableList
                busEventRepository.send(EditEvent.JalleLix(brandIds = mutableList.map { it.id }.toList()))
            }.onFailure { throwable ->
                Logger.logError(message = throwable)
                brandListState.selected.value = jalleLix
            }
        }
    }

  override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

  /**
   * Reports the screen to googleAnalyticsTracker and ga4Tracker each time it is called.
   */
  override fun onResume() {
        googleAnalyticsTracker.onAction(action = Screen.JalleLixSettings)
        ga4Tracker.showScreen(screen = JalleLixSettingsScreen.FAVORITE_BRAND_SETTINGS)
    }

  /**
   * The remaining lifecycle callbacks do nothing.
   */
  override fun onPause(owner: LifecycleOwner) {}

  override fun onStop(owner: LifecycleOwner) {}

  override fun onPauseEvent() {}

  override fun onDestroy(owner: LifecycleOwner) {}

  override fun onStart() {}

}
