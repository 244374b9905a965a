/*
 * Wraps ApiService timeline calls in a Result, mapping each response with toTimeline, so network
 * or mapping failures come back as values instead of thrown exceptions.
 */
package app.home

import app.listing.Timeline
import app.network.ApiService
import kotlin.coroutines.cancellation.CancellationException

class TimelineFetcher(
  private val service: ApiService,
) {
  /**
   * runCatching also catches CancellationException, so onFailure rethrows it to keep coroutine
   * cancellation propagating instead of turning it into a failed Result; fetchTimelinePage does
   * the same.
   */
  suspend fun fetchTimeline(type: String, page: Int, cursor: Long?, limit: Int): Result<Timeline> =
      runCatching { service.getTimeline(type, page, cursor, limit).toTimeline() }
          .onFailure { if (it is CancellationException) throw it }

  suspend fun fetchTimelinePage(timelineType: String, cursor: Long?, limit: Int): Result<Timeline> =
      runCatching { service.getTimelineByType(timelineType, cursor, limit).toTimeline() }
          .onFailure { if (it is CancellationException) throw it }
}
