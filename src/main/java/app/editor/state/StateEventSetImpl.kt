/*
 * Binds an object, held only weakly, to the three handler maps of a CallRegistry and to the
 * StateHandler that supplies state instances. Construction runs the registry's init call with this
 * set and the object, if the object is still reachable. scheduleEvent keeps one TimeOutObject per
 * callback, with this set as the timer's callback. Each call moves that timer's deadline and
 * starts its thread only when none is attached.
 */
package app.editor.state

import calls.CallRegistry
import events.StateEventSet
import java.lang.ref.WeakReference
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.backend.model.state.manager.StateObservable
import ly.img.android.pesdk.utils.TimeOutObject
import delegates.WeakHolder

class StateEventSetImpl(
    obj: Any,
    accessorInterface: CallRegistry,
    private val initStates : HashSet<String>,
    private val stateHandler : StateHandler
) :StateEventSet{

    /**
     * Weak so this set does not keep the object alive; instance returns null once it is collected.
     */
    private val weakInstance = WeakHolder<Any>().also {
        it.reference = WeakReference(obj)
    }

    private val callbacksByEvent: Map<String, CallRegistry.CallHandler> =
        accessorInterface.synchronyCalls
    private val preCallbacksByEvent: Map<String, CallRegistry.CallHandler> =
        accessorInterface.mainThreadCalls
    private val postCallbacksByEvent: Map<String, CallRegistry.CallHandler> =
        accessorInterface.workerThreadCalls


    private val timeOutObjects = HashMap<StateEventSet.EventCallHandler, TimeOutObject<StateEventSet.EventCallHandler>>()
    init {
        // Skipped when the object is already gone; weakInstance is declared above this block, so
        // it is set by now.
        instance?.let {
            accessorInterface.initCall.call(
                this, it,
                false
            )
        }
    }

    override fun hasInitState(event: String): Boolean = initStates.contains(event)

    val instance: Any?
        get() = weakInstance.reference.get()

    fun <StateClass : StateObservable<*>> getState(stateClass: Class<StateClass>): StateClass {
        // Unchecked cast, so the type returned rests on what the handler stores for that class.
        return stateHandler[stateClass] as StateClass
    }

    fun scheduleEvent(i: Int, rawObject: Any, callback: StateEventSet.EventCallHandler) {
        // Timers are keyed by callback, so repeated calls for one callback reuse the same timer.
        var timeOut = timeOutObjects[callback]
        if (timeOut == null) {
            timeOut = TimeOutObject<StateEventSet.EventCallHandler>().setCallback(this)
            timeOutObjects[callback] = timeOut
        }
        // Each call resets rather than extends the deadline: i = 500 at time t gives t + 500, even
        // if an earlier call set a later time.
        timeOut.expiresAt = System.currentTimeMillis() + i
        timeOut.eventSet[callback] = false
        // Starts a thread only when none is attached, so rescheduling does not start a second one
        // from here.
        if (timeOut.thread == null) {
            timeOut.thread = timeOut.AlertSize().apply { start() }
        }
    }

}
