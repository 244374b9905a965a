/*
 * Composable that gives its content a keyed lifecycle, ViewModelStore and saved-state registry of
 * its own. It builds a BackStackEntryOwner wrapped in a ScopedLifecycleObserver, remembered per
 * context, lifecycle owner, store owner and key, and provides the wrapped owner through all three
 * CompositionLocals.
 */
package app.common2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
fun viewModelHost(
    key: String? = null,
    factory: () -> Any? = remember { { true } },
    savedArgs: () -> Any? = remember { NullProvider },
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "Host ViewModelStoreOwner not found"
    },
    keepAlive: Boolean = true,
    content: @Composable () -> Unit
) {
    // Keeps the latest factory reachable from the remembered owner without recreating the owner
    // when factory changes.
    val itemFactory = rememberUpdatedState(factory)

    // Falls back to the composition's position when no explicit key is given
    val hostKey = if (key.isNullOrEmpty()) currentCompositeKeyHash.toString(radix = 36) else key

    val itemKeeper = run {
        val ctx = LocalContext.current
        remember(ctx, lifecycleOwner, viewModelStoreOwner, hostKey) {
            // factory must return a Boolean and savedArgs a Bundle or null, or the casts throw.
            // savedArgs is read only when the owner is created.
            ScopedLifecycleObserver<BackStackEntryOwner>(
                BackStackEntryOwner(
                    ctx,
                    lifecycleOwner,
                    viewModelStoreOwner,
                    keepAlive,
                    hostKey,
                    derivedStateOf { itemFactory.value() as Boolean },
                    savedArgs.invoke() as Bundle?
                )
            )
        }
    }

    // keepAlive is not a remember key, so changes after creation are applied here on each
    // recomposition.
    itemKeeper.wrapped.retainState = keepAlive

    CompositionLocalProvider(
        LocalLifecycleOwner provides itemKeeper.wrapped,
        LocalViewModelStoreOwner provides itemKeeper.wrapped,
        LocalSavedStateRegistryOwner provides itemKeeper.wrapped,
        content = content
    )
}
