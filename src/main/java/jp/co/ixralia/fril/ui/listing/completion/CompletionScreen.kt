package jp.co.ixralia.fril.ui.listing.completion

import android.webkit.WebView
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.additem.IconButtonContent
import app.additem.JavascriptBridge
import app.additem.PostCompleteViewModel
import app.additem.ShareJsonHandler
import app.additem.TransitionEvent
import app.additem.TopAppBarContent
import app.additem.TransitionEventHandler
import app.additem.ViewFactory
import app.webview.di.WebViewHolder
import app.messaging.resolve
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch

/**
 * The add-item completion screen: the server's completion page for the new item in a web view,
 * with close, reload and share in the app bar. The view model's transition events go to
 * [onTransitionEvent]; its toasts show here. The view model comes from the activity unless given.
 */
@Composable
fun collectEvents(onTransitionEvent: (TransitionEvent) -> Unit, viewModel: PostCompleteViewModel?) {
    val model = viewModel ?: viewModel<PostCompleteViewModel>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    LaunchedEffect(model, onTransitionEvent) {
        for (event in model.transitionEvents) onTransitionEvent(event)
    }
    LaunchedEffect(model) {
        for (event in model.uiEvents) {
            if (event is PostCompleteViewModel.UiEvent.ShowToast) {
                Toast.makeText(context, event.message.resolve(context), Toast.LENGTH_SHORT).show()
            }
        }
    }
    val state = model.uiState.value
    val holder = remember(model) { WebViewHolder(null) { WebView(it) } }
    // Back walks the page history first; leaving the screen is a dismiss.
    BackHandler {
        if (model.canGoBack.value) holder.getWebView().goBack() else onTransitionEvent(TransitionEvent.DismissEvent)
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(state.title) },
            navigationIcon = { IconButtonContent { onTransitionEvent(TransitionEvent.DismissEvent) }() },
            actions = {
                // The reload icon reloads the held web view.
                TopAppBarContent { holder.getWebView().reload() }.run { invoke() }
                TextButton(onClick = { scope.launch { model.fetchItem() } }) { Text(stringResource(R.string.add_item_complete_share)) }
            },
        )
        if (state.isLoading || state.progress in 1..99) {
            LinearProgressIndicator(progress = state.progress / 100f, modifier = Modifier.fillMaxWidth())
        }
        // The page loads once, with the authorization headers, when the web view is created; its
        // script reaches the screen through the bridge (continue, finish, share, GA4 events).
        val bridge = remember(model) { JavascriptBridge(TransitionEventHandler(model), ShareJsonHandler(model)) }
        AndroidView(factory = {
            ViewFactory(holder, state.urlWitHeader, model.webViewController.RoutingWebViewClient(it), bridge).invoke(it)
        }, modifier = Modifier.fillMaxSize())
    }
}
