/*
 * Collects the repository's eventFlow into SmallBannersCollector until the calling coroutine is
 * cancelled or the flow ends.
 */
package app.feed6

/** 小バナー取得ロジック。KarteBannerRepositoryのFlowを直接collectする。 */
class LoadSmallBannersJob(private val viewModel: TimelineViewModel) {
    suspend fun run() {
        val flow = viewModel.karteBannerRepository.eventFlow
        flow.collect(SmallBannersCollector(viewModel))
    }
}
