/*
 * Fetches the advertising ID in a suspending call. On success it launches ErrorReportCoroutine
 * with the ID in the start view model's scope, and on failure it logs the exception.
 */
package app.start

import ads.identifier.AdIdProvider
import androidx.lifecycle.viewModelScope
import jp.co.ixralia.fril.ui.start.MainActivity
import kotlinx.coroutines.launch
import logging.Logger

class AdvertisingIdLambda(private val activity: MainActivity) {
    suspend operator fun invoke() {
        val fetchAdvertisingId = AdIdProvider.fetchAdvertisingId(activity)
        if (fetchAdvertisingId.isSuccess) {
            val adId = fetchAdvertisingId.getOrNull() as String
            val startViewModelState = activity.startViewModel
            val viewModelScope = startViewModelState.viewModelScope
            // launch returns at once, so invoke does not wait for ErrorReportCoroutine to finish;
            // the work is tied to the view model's lifetime.
            viewModelScope.launch {
                ErrorReportCoroutine(startViewModelState, adId)(this)
            }
        }
        val exception = fetchAdvertisingId.exceptionOrNull()
        if (exception != null) {
            Logger.error(exception)
        }
    }
}
