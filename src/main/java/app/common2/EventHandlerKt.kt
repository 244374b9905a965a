package app.common2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * A handler that stays the same object across recompositions and always calls the latest
 * [handler], so content taking it is not recomposed when the caller passes a new lambda.
 */
@Composable
fun <T> rememberEventHandler(handler: (T) -> Unit): (T) -> Unit {
    val current = rememberUpdatedState(handler)
    return remember { { event: T -> current.value(event) } }
}

/** [viewModelHost] with its defaults: view models inside [content] are scoped to this host. */
@Composable
fun ViewModelHost(content: @Composable () -> Unit) = viewModelHost(content = content)
