/*
 * Turns each search effect into an action on the search result activity. Item and registration
 * effects start another activity through its searchLauncher, and a message effect shows a short
 * toast and then closes the screen.
 */
package app.search.ui

import android.widget.Toast
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.messaging.resolve

internal class SearchEventHandler(
    private val activity: SearchResultActivity,
) : FlowCollector<SearchViewModel.SearchEffect> {
    override suspend fun emit(value: SearchViewModel.SearchEffect) {
        when (value) {
            is SearchViewModel.SearchEffect.OpenUrlEffect -> {
                activity.searchLauncher.launch(ItemDetailActivity.IntentFactory.createIntent(activity, value.itemId, value.source, null))
            }
            is SearchViewModel.SearchEffect.NavigateToRouteEffect -> {
                activity.searchLauncher.launch(StartRegistrationActivity.IntentFactory.createIntent(activity, value.origin))
            }
            is SearchViewModel.SearchEffect.ShowMessageEffect -> {
                // The message is resolved against the activity to get its display text, and the
                // activity is finished only after the toast has been shown.
                Toast.makeText(activity, value.message.resolve(activity), Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }
}
