/*
 * Turns each search-condition Effect into navigation on the ChannelCallbacks host. Most cases
 * start an activity, while ShowDefaultItem invokes the host's current onClose callback.
 * LifecycleEventCollector collects with a new instance, so effects are handled only while the
 * lifecycle is at least its minimum state.
 */
package app.hilt.fragment

import android.content.Intent
import app.filter.SearchConditionViewModel.Effect
import kotlinx.coroutines.flow.FlowCollector
import jp.co.ixralia.fril.ui.profile.JalleLixEditActivity
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import jp.co.ixralia.fril.ui.settings.NotificationSavedSearchConditionsActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

class ActionNavigator(private val fragment: ChannelCallbacks) : FlowCollector<Effect> {
    override suspend fun emit(value: Effect) {
        when (value) {
            is Effect.ShowSearchResult -> {
                fragment.startActivity(
                    SearchResultActivity.SearchResultIntents.createIntent(
                        fragment.requireContext(), value.condition, value.type
                    )
                )
            }
            is Effect.ShowContentsItem -> {
                // Assigning flags replaces any flags that createIntent set, leaving only
                // FLAG_ACTIVITY_NEW_TASK.
                fragment.startActivity(
                    WebViewActivity.IntentFactory.createIntent(
                        fragment.requireContext(), value.uri.toString()
                    ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            }
            is Effect.ShowContentsItemOpenWithExternalBrowser -> {
                // ACTION_VIEW lets the system pick an app, such as a browser, to handle the URI.
                fragment.startActivity(Intent(Intent.ACTION_VIEW, value.uri))
            }
            is Effect.ShowMoreContentsItem -> {
                // Flags are replaced the same way here, but the URI is passed without converting
                // it to a string.
                fragment.startActivity(
                    WebViewActivity.IntentFactory.createIntent(
                        fragment.requireContext(), value.uri
                    ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                )
            }
            is Effect.ShowDefaultItem -> {
                // Runs whatever callback is installed: the SetTrueAction from
                // DisposableEffectCallback while that effect is active, and EmptyCallback after
                // disposal.
                fragment.onClose()
            }
            is Effect.ShowHistoryItem -> {
                fragment.startActivity(Intent(fragment.activity, JalleLixEditActivity::class.java))
            }
            is Effect.ShowEmptyItem -> {
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        NotificationSavedSearchConditionsActivity::class.java
                    )
                )
            }
        }
    }
}
