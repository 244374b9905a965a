package jp.co.ixralia.fril.ui.itemdetail

import android.app.Application
import analytics.TrackingCallback
import analytics.ViewActions
import app.auth2.ScreenType
import app.common2.createDropOldestFlow
import app.coupons.CouponsItemsSuggestions
import app.host.config.ServerEnvHeaderProvider
import app.itemdetail.ItemId
import app.listing4.TransactionStatus
import campaigns.ItemDetailFetcher
import coupons.CouponSuggestionsFetcher
import androidx.lifecycle.AndroidViewModel
import jp.co.ixralia.fril.R
import model.item.Item
import midalio.widget.TelsaNoCampaignUiState
import midalio.widget.WidgetState
import telsano.ItemDetailPayload
import telsano.Marketplace
import prefs.PreferencesProvider
import user.UserRegistry

class TelsaNoCampaignViewModel(
    application: Application,
    private val couponsItemsSuggestionsRepository: CouponSuggestionsFetcher,
    private val fetchTelsaNoCampaigns: ItemDetailFetcher,
    private val userRegistry: UserRegistry,
    private val googleAnalyticsTracker: TrackingCallback,
    private val ga4Tracker: ViewActions,
    private val serverEnvRepository: ServerEnvHeaderProvider,
) : AndroidViewModel(application) {

    private var telsaNoInfo: ItemDetailPayload? = null

    internal sealed interface TelsaNoCampaignAction {
        data class OpenRegistration(val route: ScreenType) : TelsaNoCampaignAction

        data class OpenTelsaNoInfo(val itemId: ItemId) : TelsaNoCampaignAction

        data class OpenAuthenticityWithWebView(
            val titleId: Int = R.string.title_commission_fee_return_info,
            val url: String,
        ) : TelsaNoCampaignAction

        data class OpenSafetyEffortWithWebView(
            val titleId: Int = R.string.text_safety_effort,
            val url: String,
        ) : TelsaNoCampaignAction

        data class OpenAdditionalLink(val url: String) : TelsaNoCampaignAction

        data object TelsaNoCampaignUpdate : TelsaNoCampaignAction
    }

    private var item: Item? = null
    private var campaignMeta: CouponsItemsSuggestions? = null
    val uiState = WidgetState()

    private val eventChannel = createDropOldestFlow<TelsaNoCampaignAction>()

    /**
     * False when no item is loaded, when logged out, when the liked check matches, or when the
     * item is hidden.
     */
    internal fun isTelsaNoAvailable(): Boolean {
        val itemData = item ?: return false
        if (!userRegistry.isLoggedIn()) return false

        // A user counts as having liked the item only when a positive stored id equals the like
        // count; an absent id reads as 0 and never matches.
        val itemLikeCount = itemData.likeCount
        val currentUserId = PreferencesProvider.getPreferences(getApplication<Application>())
            .getInt("userId", 0)

        val isLikedByCurrentUser = currentUserId > 0 &&
            itemLikeCount > 0 && currentUserId == itemLikeCount
        if (isLikedByCurrentUser) return false

        // Seller check compares the stored user id with conditionCode; a seller whose item is
        // already ORDERED gets no point-back.
        val isSeller = currentUserId == itemData.conditionCode
        if (isSeller) {
            if (itemData.soldOutState == TransactionStatus.ORDERED) {
                return false
            }
        }

        val isHidden = itemData.isHidden()
        return !isHidden
    }

    /**
     * Stores the payload first, so a later null or marketplace result still replaces the previous
     * payload.
     */
    internal fun updateTelsaNoInfo(info: ItemDetailPayload?) {
        telsaNoInfo = info
        if (info == null) {
            uiState.telsaNoCampaignUiState = TelsaNoCampaignUiState.HIDDEN
            return
        }

        // Payloads from the RAKUTEN_ICHIBA site code show UNAVAILABLE and skip the visibility,
        // name and count updates below.
        if (info.siteCode == Marketplace.RAKUTEN_ICHIBA.code) {
            uiState.telsaNoCampaignUiState = TelsaNoCampaignUiState.UNAVAILABLE
            return
        }

        uiState.telsaNoCampaignUiState = uiState.telsaNoCampaignUiState.copy(isVisible = true)
        // The name is shown only with a positive id and a non-empty name; otherwise it is reset to
        // empty so a stale name from an earlier payload is cleared.
        if (info.kaimawariId > 0 && info.kaimawariName.isNotEmpty()) {
            val name = info.kaimawariName
            uiState.telsaNoCampaignUiState = uiState.telsaNoCampaignUiState.copy(kaimawariName = name)
        } else {
            uiState.telsaNoCampaignUiState = uiState.telsaNoCampaignUiState.copy(kaimawariName = "")
        }

        val hasRakuma = info.rakumaCount > 0
        val hasKaimawari = info.kaimawariCount > 0
        // Any positive count enables its entry: rakumaCount 2 with kaimawariCount 0 gives RAKUMA,
        // both positive give BOTH, neither gives NONE.
        val entryKind = when {
            hasRakuma && hasKaimawari -> TelsaNoCampaignUiState.EntryKind.BOTH
            hasKaimawari -> TelsaNoCampaignUiState.EntryKind.KAIMAWARI
            hasRakuma -> TelsaNoCampaignUiState.EntryKind.RAKUMA
            else -> TelsaNoCampaignUiState.EntryKind.NONE
        }

        uiState.telsaNoCampaignUiState = uiState.telsaNoCampaignUiState.copy(
            rakumaCount = info.rakumaCount,
            kaimawariCount = info.kaimawariCount,
            entryKind = entryKind,
        )
    }

    /**
     * Returns true to keep the widget; with no item loaded it returns false without hiding
     * anything.
     */
    internal fun dismissIfUnavailable(): Boolean {
        val itemData = item ?: return false
        val soldOut = (
            itemData.soldOutState?.isAdmittedOrLater() ?: false
            ) || itemData.isHidden()
        // Admitted-or-later or hidden items clear the widget through the null path, which sets
        // HIDDEN, then signal a refresh.
        if (soldOut) {
            updateTelsaNoInfo(null)
            // tryEmit does not suspend; the flow is built to drop the oldest pending action when
            // full.
            eventChannel.tryEmit(
                TelsaNoCampaignAction.TelsaNoCampaignUpdate,
            )
            return false
        }
        return true
    }
}
