package app.extensions

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle owner behind this context: the context itself or the nearest wrapped base
 * context that is one (an activity under a Compose view's context wrapper).
 */
fun Context.findLifecycleOwner(): LifecycleOwner {
    var context: Context = this
    while (context !is LifecycleOwner) {
        context = (context as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("No LifecycleOwner for $this")
    }
    return context
}
