/*
 * Sends each bus event to one ItemEventHandler while observe keeps collecting.
 */
package app.item.list

class ItemEventsObserver(private val viewModel: PagedFeedViewModel) {

    suspend fun observe() {
        viewModel.busEventRepository.events.collect(ItemEventHandler(viewModel))
    }
}
