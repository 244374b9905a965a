/*
 * Compose effects that register a permission lifecycle observer while in composition and remove it
 * on dispose, plus helpers that find the hosting Activity and read a status's rationale flag.
 */
package app.permission2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle

@Composable
internal fun SinglePermissionEffect(
    permissionState: PermissionState,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    val lifeCycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on permissionState, so recomposition reuses one observer until a different state
    // object arrives.
    val observer = remember(permissionState) {
        SinglePermissionLifecycleObserver(
            lifecycleEvent,
            permissionState
        )
    }
    // A change of lifecycle or observer disposes first, removing the old observer before the new
    // one is added.
    DisposableEffect(lifeCycle, observer) {
        lifeCycle.addObserver(observer)
        onDispose {
            lifeCycle.removeObserver(observer)
        }
    }
}

@Composable
internal fun MultiplePermissionsEffect(
    permissions: List<PermissionState>,
    lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    val lifeCycle = LocalLifecycleOwner.current.lifecycle
    val observer = remember(permissions) {
        PermissionsLifecycleObserver(
            lifecycleEvent,
            permissions
        )
    }
    DisposableEffect(lifeCycle, observer) {
        lifeCycle.addObserver(observer)
        onDispose {
            lifeCycle.removeObserver(observer)
        }
    }
}

internal fun Context.findActivity(): Activity {
    var currentContext = this
    // Activity is itself a ContextWrapper, so each step checks for it before unwrapping
    // baseContext; a chain without one throws.
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) return currentContext
        currentContext = currentContext.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}

internal fun PermissionStatus.shouldShowRationale(): Boolean =
    when (this) {
        PermissionStatus.Granted -> false
        is PermissionStatus.Denied -> shouldShowRationale
    }
