/*
 * Hosts a search screen drawn with Compose inside a Hilt-injected fragment, and reports its
 * lifecycle to three trackers. onCreate tells karteTracker the fragment was created, and onResume
 * logs the search top screen to ga4Tracker. onCreateView returns a ComposeView that renders
 * CategoryScreenContent inside AppTheme. onViewCreated registers the view model as a lifecycle
 * observer and sets the action bar title. It then hands the view model's effects to
 * LifecycleEventCollector, together with the view lifecycle, the STARTED state and this fragment.
 */
package app.hilt.fragment

import analytics.Analytics
import analytics.EventFormatter
import analytics.KarteTracker
import analytics.SearchTopScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.R
import app.deeplink.UriRouter
import app.filter.SearchConditionViewModel
import app.theme.AppTheme
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow
import androidx.lifecycle.Lifecycle
import kotlin.coroutines.EmptyCoroutineContext

class ChannelCallbacks : InjectedFragmentBase() {

    companion object {
        val TAG: String = ChannelCallbacks::class.java.name
    }

    @Inject
    lateinit var analyticsTracker: EventFormatter

    @Inject
    lateinit var ga4Tracker: Analytics

    @Inject
    lateinit var karteTracker: KarteTracker

    @Inject
    lateinit var contentRouter: UriRouter

    /**
     * viewModels() creates the view model lazily on first access, scoped to this fragment.
     */
    internal val viewModel: SearchConditionViewModel by viewModels()

    /**
     * Defaults to a no-op, so invoking it before a caller assigns it does nothing.
     */
    var onClose: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        karteTracker.trackCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // this@ChannelCallbacks passes the fragment rather than the ComposeView that apply
                // makes the receiver.
                AppTheme.ThemedContent { CategoryScreenContent(this@ChannelCallbacks)() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs another screen view.
        ga4Tracker.showScreen(SearchTopScreen.screen)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(viewModel)

        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.common_search)

        // receiveAsFlow lets each effect from the channel reach only one collector.
        val flow = viewModel.effects.receiveAsFlow()
        // The view lifecycle scope cancels this collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            LifecycleEventCollector(viewLifecycleOwner, Lifecycle.State.STARTED, flow, this@ChannelCallbacks).collect()
        }
    }
}
