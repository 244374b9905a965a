/*
 * Hosts the NestedScrollWebView in Compose through AndroidView and connects its touch scrolling to
 * Compose nested scrolling. The view comes from a WebViewViewFactory remembered on the holder, the
 * callbacks, the JavaScript interface and the page-ready property. One NestedScrollDispatcher is
 * shared by the nestedScroll modifier and by the NestedScrollTouchHandler, which reads the web
 * view through StateGetter. Touch events reach the handler through pointerInteropFilter and
 * TouchEventInterceptor, and a shared RequestDisallowInterceptTouchEvent lets parents be asked to
 * stop intercepting.
 */
package app.webview

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import app.webview.di.WebViewJavascriptInterface
import app.webview.di.WebViewCallbacks
import app.webview.di.WebViewHolder

internal class NestedScrollInterop(
    val holder: WebViewHolder<NestedScrollWebView>,
    val client: WebViewCallbacks,
    val javascriptInterface: WebViewJavascriptInterface,
    val pageReady: PageReadyProperty,
    val dispatcher: NestedScrollDispatcher,
) {
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when the low two bits of changed are 2 and the composer allows skipping.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Remembered without keys, so a single instance lasts while this composable stays in
            // the composition; the touch handler and pointerInteropFilter must both receive this
            // same object.
            val requestDisallow =
                remember {
                    RequestDisallowInterceptTouchEvent()
                }
            val factory =
                remember(
                    holder,
                    client,
                    javascriptInterface,
                    pageReady,
                ) {
                    WebViewViewFactory(
                        holder,
                        client,
                        javascriptInterface,
                        pageReady,
                    )
                }
            // The dispatcher passed here lets the touch handler send scroll deltas up to the
            // nested-scroll parents of this node.
            val connection =
                Modifier.nestedScroll(
                    DefaultNestedScrollConnection,
                    dispatcher,
                )
            val coroutineScope = rememberCoroutineScope()
            val view = LocalView.current
            // The touch handler forwards the web view's touch events into nested scrolling
            val touchHandler =
                remember(
                    holder,
                    dispatcher,
                    requestDisallow,
                    view,
                ) {
                    NestedScrollTouchHandler(
                        coroutineScope,
                        StateGetter(holder),
                        dispatcher,
                        requestDisallow,
                        ViewConfiguration.get(
                            view.context,
                        ),
                    )
                }
            AndroidView(
                factory = factory,
                modifier =
                    connection.pointerInteropFilter(
                        requestDisallow,
                        TouchEventInterceptor(touchHandler),
                    ),
            )
        }
    }
}
