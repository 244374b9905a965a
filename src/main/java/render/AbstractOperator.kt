package render

import app.gl.ContextCallback
import app.gl.GlContextOwner
import java.util.Collections
import java.util.WeakHashMap

/**
 * Base of the objects that hold GL resources. Each belongs to the context owner (GL thread) it was
 * made or rebound on: that owner frees it when its context stops and binds it again when a new
 * context starts.
 */
abstract class AbstractOperator {

    /** The GL objects that live on one context owner. */
    class ContextState {
        internal val objects: MutableSet<AbstractOperator> =
            Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
    }

    /** Told of the live context before the owner tears it down. */
    fun interface RequestCallback : ContextCallback

    private var owner: GlContextOwner? = null

    init {
        (Thread.currentThread() as? GlContextOwner)?.let { attach(it) }
    }

    private fun attach(owner: GlContextOwner) {
        this.owner = owner
        owner.contextState.objects.add(this)
    }

    /** Frees the GL resources; runs on the owner's thread. */
    abstract fun onRelease()

    /** Called on the owner's thread once the object belongs to a live context again. */
    open fun onRebound() {
    }

    /** Frees the GL resources now on the owner's thread, else queues it there. */
    fun releaseGlContext() {
        val owner = owner ?: return
        if (Thread.currentThread() === owner) {
            owner.contextState.objects.remove(this)
            this.owner = null
            onRelease()
        } else {
            owner.queueRelease(this, false)
        }
    }

    fun reboundGlContext(owner: GlContextOwner) {
        this.owner?.takeIf { it !== owner }?.contextState?.objects?.remove(this)
        attach(owner)
        onRebound()
    }

    companion object {
        /** A new context is current on the owner: its objects are bound to it again. */
        @JvmStatic
        fun onGlStart(owner: GlContextOwner) {
            owner.contextState.objects.toList().forEach { it.onRebound() }
        }

        /**
         * The owner's context goes: its objects free their resources. A graceful stop also lets
         * them go; otherwise they stay, to be rebound by the next onGlStart.
         */
        @JvmStatic
        fun onGlStop(owner: GlContextOwner, graceful: Boolean) {
            val objects = owner.contextState.objects.toList()
            objects.forEach { it.onRelease() }
            if (graceful) {
                objects.forEach { it.owner = null }
                owner.contextState.objects.clear()
            }
        }
    }
}
