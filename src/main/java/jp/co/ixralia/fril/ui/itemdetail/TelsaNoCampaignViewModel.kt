/*
 * Holds the campaign widget state for an item detail screen. bind or refresh stores the Item, then
 * fetchTelsaNoCampaignStatus loads its campaign payload on viewModelScope, and updateTelsaNoInfo
 * turns the result into telsaNoCampaignUiState, a Compose state the UI reads. bind fetches only
 * when isTelsaNoAvailable passes, while refresh always fetches. dismissIfUnavailable clears the
 * state once the item is admitted or later, or hidden, and posts an update action on eventChannel,
 * a flow that drops the oldest action when full.
 */
package jp.co.ixralia.fril.ui.itemdetail

import android.app.Application
import analytics.TrackingCallback
import analytics.Analytics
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
import model.item.User
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import extra.ExtraItemInfoContainer
import kotlinx.coroutines.launch
import telsano.ItemDetailPayload
import telsano.Marketplace
import user.UserRegistry

class TelsaNoCampaignViewModel(
    application: Application,
    private val couponsItemsSuggestionsRepository: CouponSuggestionsFetcher,
    private val fetchTelsaNoCampaigns: ItemDetailFetcher,
    internal val userRegistry: UserRegistry,
    internal val googleAnalyticsTracker: TrackingCallback,
    internal val ga4Tracker: Analytics,
    internal val serverEnvRepository: ServerEnvHeaderProvider,
) : AndroidViewModel(application) {

    /**
     * Last payload received, or null after a failed fetch or a dismissal; exposed read-only as
     * campaign.
     */
    private var telsaNoInfo: ItemDetailPayload? = null

    /**
     * One-shot actions for the screen to carry out; within this class only TelsaNoCampaignUpdate
     * is sent.
     */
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

    internal var item: Item? = null
        private set
    private var campaignMeta: CouponsItemsSuggestions? = null
    /**
     * Starts HIDDEN and is changed only by updateTelsaNoInfo, so the widget stays hidden until a
     * fetch succeeds.
     */
    var telsaNoCampaignUiState by mutableStateOf(TelsaNoCampaignUiState.HIDDEN)
        private set

    /** The campaigns last loaded for the item (null until then). */
    val campaign: ItemDetailPayload? get() = telsaNoInfo

    internal val eventChannel = createDropOldestFlow<TelsaNoCampaignAction>()

    /** The item is shown: its campaigns are loaded where the user may have them. */
    internal fun bind(item: Item, extraItemInfoContainer: ExtraItemInfoContainer) {
        this.item = item
        if (isTelsaNoAvailable()) fetchTelsaNoCampaignStatus()
    }

    /** The item was loaded again: its campaigns are too. */
    internal fun refresh(item: Item) {
        this.item = item
        // Unlike bind, this skips the isTelsaNoAvailable check.
        fetchTelsaNoCampaignStatus()
    }

    /** Loads the item's campaigns; a failure hides the widget. */
    internal fun fetchTelsaNoCampaignStatus() {
        // Nothing is fetched before bind or refresh has stored an item, or when the item has no
        // id.
        val itemId = item?.itemId ?: return
        viewModelScope.launch {
            fetchTelsaNoCampaigns(itemId)
                .onSuccess { updateTelsaNoInfo(it) }
                .onFailure { updateTelsaNoInfo(null) }
        }
    }

    /**
     * True only for a logged-in user and an item that is not hidden; false when the stored user id
     * is positive and equals the item's likeCount, or equals its conditionCode while soldOutState
     * is ORDERED.
     */
    internal fun isTelsaNoAvailable(): Boolean {
        val itemData = item ?: return false
        if (!userRegistry.isLoggedIn()) return false

        val itemLikeCount = itemData.likeCount
        val currentUserId = User.UserSession.loadUserId(getApplication<Application>())

        val isLikedByCurrentUser = currentUserId > 0 &&
            itemLikeCount > 0 && currentUserId == itemLikeCount
        if (isLikedByCurrentUser) return false

        val isSeller = currentUserId == itemData.conditionCode
        if (isSeller) {
            if (itemData.soldOutState == TransactionStatus.ORDERED) {
                return false
            }
        }

        val isHidden = itemData.isHidden()
        return !isHidden
    }

    internal fun updateTelsaNoInfo(info: ItemDetailPayload?) {
        telsaNoInfo = info
        if (info == null) {
            telsaNoCampaignUiState = TelsaNoCampaignUiState.HIDDEN
            return
        }

        // Payloads from that marketplace show the UNAVAILABLE state rather than counts.
        if (info.siteCode == Marketplace.RAKUTEN_ICHIBA.code) {
            telsaNoCampaignUiState = TelsaNoCampaignUiState.UNAVAILABLE
            return
        }

        // Each copy builds on the current state, so fields not set below keep their earlier
        // values.
        telsaNoCampaignUiState = telsaNoCampaignUiState.copy(isVisible = true)
        // The name is kept only with a positive id and a non-empty name; otherwise it is blanked
        // so a name from an earlier payload does not linger.
        if (info.kaimawariId > 0 && info.kaimawariName.isNotEmpty()) {
            val name = info.kaimawariName
            telsaNoCampaignUiState = telsaNoCampaignUiState.copy(kaimawariName = name)
        } else {
            telsaNoCampaignUiState = telsaNoCampaignUiState.copy(kaimawariName = "")
        }

        val hasRakuma = info.rakumaCount > 0
        val hasKaimawari = info.kaimawariCount > 0
        // For example rakumaCount 3 and kaimawariCount 0 give RAKUMA; both positive give BOTH;
        // both zero give NONE.
        val entryKind = when {
            hasRakuma && hasKaimawari -> TelsaNoCampaignUiState.EntryKind.BOTH
            hasKaimawari -> TelsaNoCampaignUiState.EntryKind.KAIMAWARI
            hasRakuma -> TelsaNoCampaignUiState.EntryKind.RAKUMA
            else -> TelsaNoCampaignUiState.EntryKind.NONE
        }

        telsaNoCampaignUiState = telsaNoCampaignUiState.copy(
            rakumaCount = info.rakumaCount,
            kaimawariCount = info.kaimawariCount,
            entryKind = entryKind,
        )
    }

    internal fun dismissIfUnavailable(): Boolean {
        val itemData = item ?: return false
        // A null soldOutState counts as not sold, so only an item admitted or later, or a hidden
        // one, is treated as gone.
        val soldOut = (
            itemData.soldOutState?.isAdmittedOrLater ?: false
            ) || itemData.isHidden()
        if (soldOut) {
            updateTelsaNoInfo(null)
            // trySend does not suspend; the flow is built to drop the oldest pending action when
            // full.
            eventChannel.trySend(
                TelsaNoCampaignAction.TelsaNoCampaignUpdate,
            )
            // false tells the caller the widget was dismissed; true means the item is still open.
            return false
        }
        return true
    }
}
