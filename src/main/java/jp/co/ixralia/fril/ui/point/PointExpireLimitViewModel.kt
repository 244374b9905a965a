/*
 * Fetches expiring points from the repository in the view model scope. It publishes each outcome
 * as a success carrying the data or as a failure carrying user-facing error text. Both go through
 * one shared flow that keeps only the latest result.
 */
package jp.co.ixralia.fril.ui.point

import android.app.Application
import analytics.TrackingCallback
import analytics.Analytics
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.common2.ErrorMessages
import expiry.ExpirePoints
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import mylist.repository.ExpirePointsRepository

class PointExpireLimitViewModel(
    application: Application,
    private val expirePointsRepository: ExpirePointsRepository,
    val googleAnalyticsTracker: TrackingCallback,
    val gA4Tracker: Analytics,
) : AndroidViewModel(application) {

    /**
     * Replay 1 with one extra buffer slot and DROP_OLDEST means the latest result is replayed to a
     * late collector, tryEmit never suspends or fails, and older undelivered results are dropped.
     */
    val eventChannel = MutableSharedFlow<ExpirePointsResult>(1, 1, BufferOverflow.DROP_OLDEST)

    fun fetchExpirePoints() {
        viewModelScope.launch {
            expirePointsRepository.fetchExpirePoints()
                .onSuccess {
                    eventChannel.tryEmit(ExpirePointsResult.FetchExpirePointsSuccess(it))
                }.onFailure {
                    // The failure is logged, then turned into display text using the application
                    // context.
                    Logger.w(it)
                    eventChannel.tryEmit(
                        ExpirePointsResult.FetchExpirePointsFailure(
                            ErrorMessages.getErrorText(getApplication(), it)
                        )
                    )
                }
        }
    }

    sealed interface ExpirePointsResult {
        data class FetchExpirePointsSuccess(val expirePoints: ExpirePoints) : ExpirePointsResult
        data class FetchExpirePointsFailure(val message: String) : ExpirePointsResult
    }
}
