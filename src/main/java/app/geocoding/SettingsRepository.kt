/*
 * Wraps the API service's mail and notification settings calls in Result values, but rethrows
 * coroutine cancellation instead of capturing it. It also keeps the last known broadcast
 * notification flag in memory. A successful notification fetch, or a successful update that
 * includes broadcast, stores that flag through setCachedFlag, which also reports it to the
 * analytics tracker. ensureSettingsLoaded fetches only while the flag is still null, so repeated
 * calls go to the network until a broadcast value is known.
 */
package app.geocoding

import analytics.Analytics
import app.network.ApiService
import app.settings.MailSettingsResult
import app.settings.NotificationSettings
import app.settings.NotificationSettingUpdateResult
import app.settings.NotificationSettingsResult
import jp.co.ixralia.fril.network.response.v2.NotificationSettingResultResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject

internal class SettingsRepository @Inject constructor(
    private val frilService: ApiService,
    private val gA4Tracker: Analytics
) {
    /**
     * Stays null until a response or update supplies broadcast. If responses lack settings or
     * broadcast, it remains null and ensureSettingsLoaded fetches again on every call.
     */
    var cachedFlag: Boolean? = null
        private set

    private fun mapSettings(response: NotificationSettingResultResponse): NotificationSettingsResult {
        // A response without a settings block gives a result whose settings is null, not a
        // failure.
        val settings = response.settings?.let { settings ->
            NotificationSettings(
                like = settings.like,
                comment = settings.comment,
                follow = settings.follow,
                order = settings.order,
                admit = settings.admit,
                payment = settings.payment,
                shipping = settings.shipping,
                nekoposuPost = settings.nekoposuPost,
                receive = settings.receive,
                review = settings.review,
                orderComment = settings.orderComment,
                discount = settings.discount,
                broadcast = settings.broadcast,
                authenticity = settings.authenticity,
                searchQuery = settings.searchQuery
            )
        }
        return NotificationSettingsResult(settings = settings)
    }

    suspend fun fetchMailSettings(): Result<MailSettingsResult> {
        return runCatching {
            MailSettingsResult(
                campaign = frilService.getMailSettings().campaign
            )
        }.onFailure {
            // Let coroutine cancellation propagate instead of wrapping it
            if (it is CancellationException) throw it
        }
    }

    /**
     * Changes only the mail campaign setting and leaves cachedFlag untouched, since cachedFlag
     * follows the broadcast notification setting.
     */
    suspend fun updateFlag(enabled: Boolean): Result<Unit> {
        return runCatching {
            frilService.updateMailSettings(campaign = enabled)
        }.onFailure {
            if (it is CancellationException) throw it
        }
    }

    /**
     * The fetch's Result is discarded, so errors are silent here. A failed fetch leaves cachedFlag
     * null, and the next call tries again.
     */
    suspend fun ensureSettingsLoaded() {
        if (cachedFlag == null) {
            fetchNotificationSettings()
        }
    }

    suspend fun fetchNotificationSettings(): Result<NotificationSettingsResult> {
        return runCatching {
            mapSettings(frilService.getNotificationSettings())
        }.onSuccess { result ->
            result.settings?.broadcast?.let { setCachedFlag(it) }
        }.onFailure {
            if (it is CancellationException) throw it
        }
    }

    /**
     * Every parameter defaults to null and is forwarded unchanged, so callers name only the
     * settings they want to send.
     */
    suspend fun updateNotificationSettings(
        like: Boolean? = null,
        comment: Boolean? = null,
        follow: Boolean? = null,
        order: Boolean? = null,
        admit: Boolean? = null,
        payment: Boolean? = null,
        shipping: Boolean? = null,
        nekoposuPost: Boolean? = null,
        receive: Boolean? = null,
        review: Boolean? = null,
        orderComment: Boolean? = null,
        discount: Boolean? = null,
        broadcast: Boolean? = null,
        searchQuery: Boolean? = null,
        authenticity: Boolean? = null
    ): Result<NotificationSettingUpdateResult> {
        return runCatching {
            NotificationSettingUpdateResult(
                result = frilService.updateNotificationSettings(
                    isLike = like,
                    isComment = comment,
                    isFollow = follow,
                    isOrder = order,
                    isAdmit = admit,
                    isPayment = payment,
                    isShipping = shipping,
                    isNekoposuPost = nekoposuPost,
                    isReceive = receive,
                    isReview = review,
                    isOrderComment = orderComment,
                    isDiscount = discount,
                    broadcast = broadcast,
                    authenticity = authenticity,
                    searchQuery = searchQuery
                ).result
            )
        }.onSuccess {
            // The cache changes only after the request succeeds. For example, broadcast = false
            // with a successful response sets cachedFlag to false and reports false to the
            // tracker, while a failed request keeps the previous value.
            if (broadcast != null) {
                setCachedFlag(broadcast)
            }
        }.onFailure {
            if (it is CancellationException) throw it
        }
    }

    // An unknown (null) flag is treated as enabled for the tracker
    fun setCachedFlag(enabled: Boolean?) {
        cachedFlag = enabled
        gA4Tracker.setNotificationBroadcastEnabled(enabled == true || enabled == null)
    }
}
