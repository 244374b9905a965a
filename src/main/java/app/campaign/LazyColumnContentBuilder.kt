/*
 * Runs the wrapped LazyListScope lambda with the given scope as its receiver.
 */
package app.campaign

import androidx.compose.foundation.lazy.LazyListScope

internal class LazyColumnContentBuilder(private val content: LazyListScope.() -> Unit) :
        Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.content()
    }
}
