package app.image

import androidx.lifecycle.A_2
import androidx.lifecycle.B_2
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An observable that marks each new value as pending; observers are wrapped in a [GatedObserver]
 * that reads this event's pending flag.
 */
class SingleLiveEvent<T> : A_2<T>() {
    /**
     * Set on every value passed to j; GatedObserver reads it through this event.
     */
    val mPending = AtomicBoolean(false)

    override fun e(owner: LifecycleOwner, observer: B_2<in T>) {
        // Each observer registered through e is wrapped, so all deliveries pass the pending-flag
        // gate.
        super.e(owner, GatedObserver(this, observer))
    }

    override fun j(t: T?) {
        mPending.set(true)
        super.j(t)
    }

}
