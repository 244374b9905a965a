/*
 * Collects the like-items use case flow and applies each emission through UpdatesCollector.
 */
package app.feed6

/** いいね状態更新の収集。 */
class CollectUpdatesJob(private val viewModel: TimelineViewModel) {
    suspend fun run() {
        val flow = viewModel.useCasePostLikeItems.flow()
        flow.collect(UpdatesCollector(viewModel))
    }
}
