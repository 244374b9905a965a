/*
 * Turns an integer key into a composable lambda wrapping KeyedContent. The content key comes from
 * the optional mapper and falls back to the raw key when the mapper is absent or returns null.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class RememberedContent(
    private val mapper: ((Int) -> Any?)?,
    private val contentFactory: (l0.l_2, Int) -> (@Composable() () -> Unit),
    private val config: P0.g_2,
) : 
Function2<l0.l_2, Int, ComposableLambda> {
    override fun invoke(scope: l0.l_2, key: Int): ComposableLambda {
        val contentKey = this@RememberedContent.mapper?.invoke(key) ?: key
        val content = this@RememberedContent.contentFactory(scope, key)
        return composableLambdaInstance(-1807465495, true, KeyedContent(this@RememberedContent.config, contentKey, content))
    }
}
