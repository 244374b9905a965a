/*
 * Collects the repository's bannerFlow into BannersCollector until the calling coroutine is
 * cancelled or the flow ends.
 */
package app.feed6

/** 大バナー取得ロジック。KarteBannerRepositoryのFlowを直接collectする。 */
class LoadBannersJob(private val viewModel: TimelineViewModel) {
    suspend fun run() {
        val flow = viewModel.karteBannerRepository.bannerFlow
        flow.collect(BannersCollector(viewModel))
    }
}
