/*
 * Owns the point history screen state and starts each month fetch on viewModelScope, so a running
 * load is cancelled when the view model is cleared. The repository is public because the fetch
 * function reads it and writes into state.
 */
package app.point.history

import android.app.Application
import analytics.TrackingCallback
import analytics.Analytics
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.image.SingleLiveEvent
import kotlinx.coroutines.launch
import mylist.repository.PointHistoryRepository

internal class PointHistoryViewModel(
    application: Application,
    val pointHistoryRepository: PointHistoryRepository,
) : AndroidViewModel(application) {

    /**
     * Both trackers are lateinit and must be assigned before first use, or access throws.
     */
    lateinit var pageTracker: TrackingCallback
    lateinit var screenTracker: Analytics

    val state = PointHistoryState()

    val events = SingleLiveEvent<Unit>()

    fun fetchPointHistory(year: Int, month: Int) {
        viewModelScope.launch { fetchPointHistoryLambda(this@PointHistoryViewModel, year, month) }
    }
}
