/*
 * Chooses which item-entry screen to open and emits that choice as a NavigationEvent on
 * navigationEvents, alongside one-shot toast resource ids and error messages. Screen arguments
 * come from the SavedStateHandle: hash_id and belonging_type select the prefill-from-belonging
 * path, and screen_path_from is carried into most events. Login state from userRegistry picks the
 * member or guest variant of each destination, and the state of guestDraftRepository decides
 * between resuming a draft and NavigateNone.
 */
package jp.co.ixralia.fril.ui.additem

import analytics.Tracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.verification.repository.BelongingItemRepository
import app.catalog.CatalogItem
import app.common2.ErrorMessages
import app.common2.createDropOldestFlow
import app.draft2.DraftRepository2
import kotlinx.coroutines.channels.Channel as EventChannel
import app.itemdetail.ItemDraft
import app.itemdetail.ListingMethod
import app.itemdetail.ScreenPath
import jp.co.ixralia.fril.R
import logging.Logger
import app.messaging.UiString
import user.UserRegistry

class AddItemViewModel(
    savedStateHandle: SavedStateHandle,
    val userRegistry: UserRegistry,
    val belongingListItemRepository: BelongingItemRepository,
    val guestDraftRepository: DraftRepository2,
    val karteTracker: Tracker,
) : ViewModel() {
    /**
     * Null when the argument is absent; proceedToAddItem prefills only when this is non-null and
     * belongingType is non-zero.
     */
    val hashId = savedStateHandle.get<String>("hash_id")
    val screenPath = savedStateHandle.get<ScreenPath>("screen_path_from") ?: ScreenPath.Other
    /**
     * 0 stands for no belonging type, which turns the prefill path off.
     */
    val belongingType: Int = savedStateHandle.get<Int>("belonging_type") ?: 0
    /**
     * Passed unchanged to fetchItemDraft and into the prefilled ItemDraft.
     */
    val fromIchiba: Int = savedStateHandle.get<Int>("from_ichiba") ?: 0

    val toastResId: EventChannel<Int> = createDropOldestFlow()
    val errorMessage: EventChannel<UiString?> = createDropOldestFlow()
    val navigationEvents: EventChannel<NavigationEvent> = createDropOldestFlow()

    /**
     * A stored guest draft opens the guest form with withListingPrePage true; otherwise
     * NavigateNone goes through sendNavigationEvent, so it is tracked.
     */
    suspend fun loadDraft() {
        val draft = guestDraftRepository.getDraft()
        if (draft != null) {
            navigationEvents.trySend(NavigationEvent.GuestItemFragmentWithDraft(draft, true))
        } else {
            sendNavigationEvent(NavigationEvent.NavigateNone)
        }
    }

    suspend fun proceedToAddItem() {
        // Both conditions are needed: a hash of "abc" with type 0 falls through to the draft
        // checks.
        if (hashId != null && belongingType != 0) {
            prefillDraft()
        } else if (guestDraftRepository.hasDraft()) {
            sendNavigationEvent(NavigationEvent.NavigateNone)
        } else {
            // 登録済みの下書き商品情報を取得
            val draft = guestDraftRepository.getDraft()

            if (draft == null) {
                // 下書き情報が残っていなければNone画面に飛ばして下書き状態をリセットしておく
                sendNavigationEvent(NavigationEvent.NavigateNone)
                // The reset runs after the event is sent, so a failed reset is only logged and
                // navigation still goes ahead.
                guestDraftRepository.resetDraft().onFailure { Logger.e(it) }
            } else {
                // The draft flag is set before the member form opens with the draft and the toast.
                guestDraftRepository.setIsDraft(true)
                navigationEvents.trySend(NavigationEvent.ItemFragmentWithDraft(draft, screenPath, true))
                toastResId.trySend(R.string.preview_profile_show_draft_toast)
            }
        }
    }

    suspend fun prefillDraft() {
        // On success the fetched fields become an ItemDraft for BelongingListItemFragment: null
        // texts become empty strings, and a price outside 300..9999999 becomes 0 (250 gives 0,
        // 1200 stays). A null hashId becomes "". On failure the error is logged, the member form
        // opens with no draft, and an error message is emitted.
        belongingListItemRepository.fetchItemDraft(hashId, belongingType, fromIchiba).fold(
            onSuccess = {
                navigationEvents.trySend(
                    NavigationEvent.BelongingListItemFragment(
                        ItemDraft(
                            title = it.title.orEmpty(),
                            description = it.description.orEmpty(),
                            price = it.price.let { price -> if (price in 300..9999999) price else 0 },
                            categoryId = it.categoryId,
                            sizeId = it.sizeId,
                            brandId = it.brandId,
                            belongingItemHash = hashId.orEmpty(),
                            belongingType = belongingType,
                            fromIchiba = fromIchiba,
                        ),
                        screenPath
                    )
                )
            },
            onFailure = {
                Logger.e(it)
                navigationEvents.trySend(NavigationEvent.ItemFragmentWithDraft(screenPath))
                errorMessage.trySend(ErrorMessages.toUiError(it))
            }
        )
    }

    /**
     * Both variants carry screenPath and showImageSelector; only the login check decides which one
     * is sent.
     */
    fun onCatalogItemSelected(catalogItem: CatalogItem, listingMethod: ListingMethod, showImageSelector: Boolean) {
        if (userRegistry.isLoggedIn()) {
            navigationEvents.trySend(NavigationEvent.ItemFragmentWithCatalog(catalogItem, listingMethod, screenPath, showImageSelector))
        } else {
            navigationEvents.trySend(NavigationEvent.GuestItemFragmentWithCatalog(catalogItem, listingMethod ,screenPath, showImageSelector))
        }
    }

    /** Starts the screen: a guest goes on with the stored guest draft, a member to the listing start. */
    fun init() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { app.additem.flows.AddItemStartupLambda(this@AddItemViewModel).run() }
    }

    /** Photos chosen on the pre-page open the form with them, the pre-page staying behind it. */
    fun onPhotosSelected(paths: List<String>) {
        // An ArrayList is built because both image events declare ArrayList<SelectedImage>; the
        // guest variant carries no screen path.
        val images = paths.mapTo(ArrayList()) { SelectedImage(it) }
        if (userRegistry.isLoggedIn()) {
            navigationEvents.trySend(NavigationEvent.ItemFragmentWithImages(images, screenPath, true))
        } else {
            navigationEvents.trySend(NavigationEvent.GuestItemFragmentWithImages(images, true))
        }
    }

    // None画面への遷移時はトラッキングも行う
    private fun sendNavigationEvent(event: NavigationEvent) {
        // Only events routed through this helper are tracked; the direct trySend calls elsewhere
        // skip tracking.
        if (event == NavigationEvent.NavigateNone) {
            karteTracker.trackNavigateNone()
        }
        navigationEvents.trySend(event)
    }

    /**
     * Member and Guest variants mirror each other; the Guest image and draft variants carry no
     * ScreenPath.
     */
    sealed interface NavigationEvent {
        object NavigateNone : NavigationEvent
        data class BelongingListItemFragment(
            val draft: ItemDraft,
            val screenPathFrom: ScreenPath,
            val withListingPrePage: Boolean = false,
        ) : NavigationEvent
        data class ItemFragmentWithImages(
            val selectedImages: ArrayList<SelectedImage>,
            val screenPathFrom: ScreenPath,
            val withListingPrePage: Boolean = false,
        ) : NavigationEvent
        data class ItemFragmentWithCatalog(
            val catalogItem: CatalogItem,
            val listingMethod: ListingMethod,
            val screenPathFrom: ScreenPath,
            val showImageSelector: Boolean,
        ) : NavigationEvent
        data class ItemFragmentWithDraft(
            val draft: ItemDraft?,
            val screenPathFrom: ScreenPath,
            val withListingPrePage: Boolean = false,
        ) : NavigationEvent {
            /**
             * Gives a null draft with withListingPrePage false; prefillDraft's failure path uses
             * it.
             */
            constructor(screenPathFrom: ScreenPath) : this(null, screenPathFrom)
        }
        data class GuestItemFragmentWithImages(
            val selectedImages: ArrayList<SelectedImage>,
            val withListingPrePage: Boolean = false
        ) : NavigationEvent
        data class GuestItemFragmentWithCatalog(
            val catalogItem: CatalogItem,
            val listingMethod: ListingMethod,
            val screenPathFrom: ScreenPath,
            val showImageSelector: Boolean
        ) : NavigationEvent
        data class GuestItemFragmentWithDraft(
            val draft: ItemDraft?,
            val withListingPrePage: Boolean
        ) : NavigationEvent
    }
}
