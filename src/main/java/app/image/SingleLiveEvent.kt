package app.image

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An observable that marks each new value as pending; observers are wrapped in a [GatedObserver]
 * that reads this event's pending flag.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Set on every value passed to setValue; GatedObserver reads it through this event.
     */
    @JvmField
    val pendingUpdate = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each observer registered through observe is wrapped, so all deliveries pass the pending-flag
        // gate.
        super.observe(owner, GatedObserver(this, observer))
    }

    override fun setValue(t: T?) {
        pendingUpdate.set(true)
        super.setValue(t)
    }

}
