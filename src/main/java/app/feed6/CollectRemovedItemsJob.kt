/*
 * Feeds every edit event from the bus repository into RemovedItemsCollector, suspending while
 * collection runs.
 */
package app.feed6

/** DeleteItemイベントの収集・処理。 */
class CollectRemovedItemsJob(private val viewModel: TimelineViewModel) {
    suspend fun run() {
        val repository = viewModel.busEventRepository
        repository.events.collect(RemovedItemsCollector(viewModel))
    }
}
