/*
 * Runs one of two callbacks selected by kind, using content and brandSearchUiState as different
 * types for each. With kind 0 it registers a NavDestinationListener, built from the view model, on
 * the NavHostController and returns a ListenerDisposable for that pair. Any other kind treats
 * scope as a LazyListScope and calls content with the brand list. A value of the wrong type for
 * its kind fails with ClassCastException.
 */
package app.auth.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import app.brand.BrandSearchUiState
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel

class DispatchFunction(
    private val kind: Int,
    private val content: Any?,
    private val brandSearchUiState: Any?
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val startListener = NavDestinationListener(brandSearchUiState as UserRegistrationVerificationViewModel)
                val onEvent = content as NavHostController
                onEvent.addOnDestinationChangedListener(startListener)
                return ListenerDisposable(onEvent, startListener)
            }
            else -> {
                val nestedContent = scope as LazyListScope
                val brands = (brandSearchUiState as BrandSearchUiState).brandList
                @Suppress("UNCHECKED_CAST")
                val factories = content as Function2<LazyListScope, List<*>, Unit>
                factories.invoke(nestedContent, brands)
                return Unit
            }
        }
    }
}
