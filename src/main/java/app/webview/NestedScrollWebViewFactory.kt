/*
 * Builds a NestedScrollWebView for any given Context. Every view a factory creates shares the
 * coroutine scope and nested scroll dispatcher passed to that factory.
 */
package app.webview

import android.content.Context
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import kotlinx.coroutines.CoroutineScope

class NestedScrollWebViewFactory(
    private val coroutineScope: CoroutineScope,
    private val nestedScrollDispatcher: NestedScrollDispatcher
) : (Context) -> NestedScrollWebView {
    override fun invoke(context: Context): NestedScrollWebView {
        return NestedScrollWebView(
            context = context,
            coroutineScope = coroutineScope,
            nestedScrollDispatcher = nestedScrollDispatcher,
        )
    }
}
