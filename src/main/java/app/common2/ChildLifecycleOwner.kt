/*
 * Exposes a LifecycleRegistry that outside code moves by hand, along with the host owner, an
 * active flag and a job slot, so that code can follow the host and be stopped.
 */
package app.common2

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Job

public open class ChildLifecycleOwner(public val hostLifecycleOwner: LifecycleOwner, public val active: State<Boolean>) : LifecycleOwner {
  public val lifecycleRegistry = LifecycleRegistry(this)

  final override val lifecycle: Lifecycle
    get() {
      return lifecycleRegistry
    }

  public var job: Job? = null
}
