package ly.img.android.pesdk.utils

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A set of callbacks held weakly: a callback that is collected drops out by itself. Iteration
 * works on a snapshot, so callbacks may be added while the set is being walked.
 */
open class WeakCallSet<T : Any> : Iterable<T> {
    private val references = CopyOnWriteArrayList<WeakReference<T>>()

    /**
     * Adds the callback; null is ignored. With [unique] a callback already in the set is not
     * added again.
     */
    @JvmOverloads
    fun add(callback: T?, unique: Boolean = true) {
        if (callback == null || (unique && references.any { it.get() === callback })) return
        references.add(WeakReference(callback))
    }

    fun remove(callback: T?) {
        references.removeAll { it.get() == null || it.get() === callback }
    }

    fun clear() {
        references.clear()
    }

    override fun iterator(): Iterator<T> {
        references.removeAll { it.get() == null }
        return references.mapNotNull { it.get() }.iterator()
    }
}
