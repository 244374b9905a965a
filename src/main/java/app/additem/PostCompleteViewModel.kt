/*
 * Backs the screen shown after an item is posted. It builds a completion page URL and headers from
 * saved arguments and the server environment, then hands that URL to a WebViewController. It turns
 * the controller's events into Compose state and one-off transition or UI events. Declaration
 * order matters: the controller reads its URL from uiState, and the init block collects the
 * controller's events. fetchItem loads the item URL once, caches it, and emits a share event built
 * from the title and PC URL.
 */
package app.additem

import jp.co.ixralia.fril.R
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.createDropOldestFlow
import app.common2.toUiError
import app.deeplink.UriRouter as SchemeUriRouterRepository
import app.image.DeleteTemporaryImageFilesUseCase
import app.brands.DataRepository as ItemDetailDataRepository
import app.itemdetail.AuthenticityStatus
import app.itemdetail.ItemId
import app.itemdetail.ItemUrl
import app.itemdetail.ListingMethod
import analytics.KarteTracker
import app.messaging.UiString
import app.deeplink.handler.PayAppLauncher as PayRouter
import app.deeplink.handler.EnvUriHandler as PointRouter
import app.host.config.ServerEnvHeaderProvider as ServerEnvRepository
import app.analytics3.EventTracker as AddItemEventTracker
import registration.AuthHeaderProvider as WebViewAuthorizationRepository
import webview.tracking.Ga4Tracker as WebViewGA4EventRepository
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PostCompleteViewModel(
    private val itemDetailRepository: ItemDetailDataRepository,
    private val serverEnvRepository: ServerEnvRepository,
    deleteTemporaryImageFilesUseCase: DeleteTemporaryImageFilesUseCase,
    webViewAuthorizationRepository: WebViewAuthorizationRepository,
    internal val webViewGA4EventRepository: WebViewGA4EventRepository,
    private val eventTracker: AddItemEventTracker,
    karteTracker: KarteTracker,
    frilSchemeUriRouterRepository: SchemeUriRouterRepository,
    rakutenPayRouter: PayRouter,
    rakutenPointRouter: PointRouter,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing item_id falls back to ItemId(0L); the init block checks this id with isPositive
     * before any tracking or cleanup.
     */
    private val itemId: ItemId = savedStateHandle.get<ItemId>("item_id") ?: ItemId(0L)
    val itemTitle: String = savedStateHandle.get<String>("item_title").orEmpty()
    private val authenticityStatus: AuthenticityStatus? = savedStateHandle["authenticity_status"]
    private val isBelongingListItem: Boolean = savedStateHandle.get<Boolean>("belonging_list_item") ?: false
    private val isBrandFillIn: Boolean = savedStateHandle.get<Boolean>("is_brand_fill_in") ?: false
    /**
     * Filled by the first successful fetchItem, so later share requests reuse it instead of
     * calling the repository again.
     */
    private var itemUrl: ItemUrl? = null

    val transitionEvents = createDropOldestFlow<TransitionEvent>()
    val uiEvents = createDropOldestFlow<UiEvent>()

    /**
     * Computed once at construction. The URL and headers never change afterwards; only loading,
     * progress and title are copied in later.
     */
    val uiState = mutableStateOf(
        run {
            val listingMethod = savedStateHandle.get<ListingMethod>("listing_method")
            // Maps the listing method to the exhibit_method query value. A missing argument gives
            // an empty value, and the parameter is still appended.
            val exhibitMethod: String = when (listingMethod) {
                ListingMethod.Unspecified -> "none"
                ListingMethod.Barcode -> "barcode"
                ListingMethod.Kataban -> "kataban_app"
                ListingMethod.BelongingList -> "belonging_app"
                ListingMethod.BelongingListIchibaWeb -> "ichiba_belonging_web"
                ListingMethod.BelongingListIchibaApp -> "ichiba_belonging_app"
                null -> ""
            }
            // path replaces any path in the base URL. Example: item id 42, Barcode and brand
            // fill-in on give
            // <base>/items/complete_post?item_id=42&exhibit_method=barcode&brand_autofillin=true.
            val initialUrl = Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl)
                .buildUpon()
                .path("/items/complete_post")
                .appendQueryParameter("item_id", itemId.value.toString())
                .appendQueryParameter("exhibit_method", exhibitMethod).apply {
                    if (isBrandFillIn) {
                        appendQueryParameter("brand_autofillin", true.toString())
                    }
                }
                .build()
            val headers = hashMapOf<String, String>()
            // Auth headers are added only when the repository accepts the URL's host; otherwise
            // the map stays empty.
            if (webViewAuthorizationRepository.isAllowedHost(initialUrl)) {
                headers.putAll(webViewAuthorizationRepository.buildHeaders())
            }

            AddItemCompleteUiState(
                urlWitHeader = AddItemCompleteUiState.UrlWithHeaders(
                    url = initialUrl.toString(),
                    additionalHeaders = headers
                ),
                isLoading = false,
                progress = 0,
                title = ""
            )
        }
    )

    val canGoBack = mutableStateOf(false)

    /**
     * Must be declared after uiState, because it reads the initial URL from uiState while the
     * properties are being initialized.
     */
    internal val webViewController = WebViewController(
        frilSchemeUriRouterRepository,
        rakutenPayRouter,
        rakutenPointRouter,
        webViewAuthorizationRepository,
        serverEnvRepository,
        karteTracker,
        uiState.value.urlWitHeader.url
    )

    init {
        // An id that fails isPositive ends the screen with a retry-later toast. Posting analytics
        // and temporary image cleanup run only for a valid id.
        if (itemId.isPositive().not()) {
            uiEvents.trySend(UiEvent.ShowToast(message = UiString.StringRes(R.string.error_message_retry_later)))
            transitionEvents.trySend(TransitionEvent.DismissEvent)
        } else {
            eventTracker.trackPostItem(authenticityStatus = authenticityStatus ?: AuthenticityStatus.DEFAULT)

            deleteTemporaryImageFilesUseCase()
        }

        // Runs in viewModelScope, so collection stops when the ViewModel is cleared; receiveAsFlow
        // reads the controller's events channel.
        viewModelScope.launch {
            webViewController.events.receiveAsFlow()
                .collect { event ->
                    when (event) {
                        is WebViewController.WebViewEvent.ProgressEvent -> {
                            // Progress events update only the progress; the loading state is
                            // left to fetchItem.
                            uiState.value = uiState.value.copy(progress = event.progress)
                        }
                        WebViewController.WebViewEvent.CloseEvent -> {
                            transitionEvents.trySend(TransitionEvent.DismissEvent)
                        }
                        is WebViewController.WebViewEvent.BackStateEvent -> {
                            // Mirrors the WebView's back-stack state into Compose state.
                            canGoBack.value = event.canGoBack
                        }
                        is WebViewController.WebViewEvent.TitleEvent -> {
                            uiState.value = uiState.value.copy(title = event.title)
                        }
                    }
                }
        }
    }

    /**
     * Also called from retryLoadCoroutine when a share event has no message. The isLoading guard
     * drops overlapping calls.
     */
    suspend fun fetchItem() {
        if (uiState.value.isLoading) return
        // Progress jumps to 50 while loading and to 100 at the end, with no values in between.
        uiState.value = uiState.value.copy(isLoading = true, progress = 50)

        // Reuse the item fetched earlier instead of requesting it again
        val result = itemUrl?.let { Result.success(it) }
            ?: itemDetailRepository.fetchItemUrl(itemId.value)
        if (result.isSuccess) {
            // Example: a title "Bag" and a PC URL fill the two format args in that order; a null
            // pcUrl becomes an empty string.
            itemUrl = result.getOrThrow()
            transitionEvents.trySend(
                TransitionEvent.StartShare(
                    message = UiString.FormattedStringRes(
                        resId = R.string.add_item_complete_share_text_format,
                        args = arrayOf(itemTitle, itemUrl?.pcUrl.orEmpty())
                    )
                )
            )
        }
        // A failed Result shows its error as a toast. No share event is sent and itemUrl stays
        // null, so the next call fetches again.
        result.exceptionOrNull()
            ?.let { uiEvents.trySend(UiEvent.ShowToast(it.toUiError())) }
        // Loading is cleared after success and failure alike, which lets the next fetchItem pass
        // the guard.
        uiState.value = uiState.value.copy(isLoading = false, progress = 100)
    }


    /**
     * Only ShowToast is declared here; these events are sent through uiEvents with trySend.
     */
    interface UiEvent {
        data class ShowToast(val message: UiString) : UiEvent
    }
}
