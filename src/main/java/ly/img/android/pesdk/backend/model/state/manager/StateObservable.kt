package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.util.Log
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import ly.img.android.EditorType
import ly.img.android.ToolType
import ly.img.android.pesdk.utils.WeakCallSet
import app.editor.state.SettingsList
import app.editor.state.StateCallback
import app.editor.state.StateHolder

abstract class StateObservable<EventEnum : Enum<*>> {

    /**
     * Held weakly so a state never keeps its holder alive; once the holder is collected,
     * boundObject turns null and events stop being dispatched.
     */
    internal var stateRef = WeakReference<StateHolder>(null as StateHolder?)
        private set

    var attached = false
        private set
    var bindingsReady = false
    @Suppress("LeakingThis")
    var callbacks: CallbackSet? = CallbackSet()
        private set
    /**
     * UNKNOWN means not yet attached; the first attach adopts the holder's type, and later
     * attaches must match it.
     */
    private var config = EditorType.UNKNOWN

    constructor()

    @Deprecated("")
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int)

    open val isFrozen: Boolean
        get() = false

    /**
     * Returns the EditorType in which this state is running.
     */
    fun getEditorType(): EditorType = config.takeIf { it != EditorType.UNKNOWN }
            ?: boundObject!!.getEditorType()

    /**
     * Add a [StateCallback] safe.
     *
     * @param onStateChangeCallback The callback which will be hold.
     */
    @Synchronized
    fun addCallback(onStateChangeCallback: StateCallback?) {
        // Frozen states keep no observers; this variant only logs, addCallbackStrict throws
        // instead.
        if (isFrozen) {
            Log.w("Settings", "${this::class.java.name} Object is frozen and can not have an callback")
            return
        }

        callbacks!!.add(onStateChangeCallback)
    }

    /**
     * Dispatch an event to all observers. This function does nothing if the state is frozen.
     *
     * @param event The name of the event.
     * @param before true for before an change false for after an change
     */
    open fun dispatchEvent(event: String?, before: Boolean) {
        if (isFrozen) return

        // With no StateHandler bound, neither the handler nor the local callbacks receive the
        // event.
        val stateHandler = stateHandler ?: return

        // A null event skips the handler but is still passed to each local callback.
        if (event != null) {
            stateHandler.dispatchStateEvent(event, before)
        }

        for (callback in callbacks!!) {
            callback.onEvent(event)
        }
    }

    val stateHandler: StateHandler?
        get() = boundObject as? StateHandler

    val boundObject: StateHolder?
        get() = stateRef.get()

    /**
     * Returns a bounded [StateClass] model from the state handler.
     * If the bound holder can not provide it, a new unbounded instance is returned.
     *
     * @param stateClass The [Class] of the [StateObservable] which should be searched.
     * @return a [StateObservable] of model
     *
     * @throws StateUnboundedException if called before the state is attached to an [StateHolder]
     */
    @Throws(StateUnboundedException::class)
    fun <StateClass : StateObservable<*>> getStateOf(stateClass: Class<StateClass>): StateClass {
        val state = boundObject
        // After attaching, a collected holder does not throw here; the branches below still run
        // with a null state.
        if (state == null && !attached) {
            throw StateUnboundedException()
        }
        return when {
            state is StateHandler ->
                state.getStateOf(stateClass)
            // Settings classes always go through the holder; if the holder is null the cast
            // throws.
            Settings::class.java.isAssignableFrom(stateClass) ->
                (state as StateHolder).getSettings(stateClass as Class<Settings>) as StateClass
            state is SettingsList ->
                state.obtainState(stateClass)
            else -> {
                try {
                    // Fallback instance is unbound and not shared with any holder.
                    stateClass.newInstance()
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                } catch (e: InstantiationException) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    /**
     * Kotlin variant of [getStateOf]
     *
     * @see [StateObservable.getStateOf]
     */
    fun <StateClass : StateObservable<*>> getStateOf(stateClassKotlin: KClass<StateClass>): StateClass {
        return getStateOf(stateClassKotlin.java)
    }

    /**
     * This will check if an specific tool is supported and can be used.
     *
     * @param toolType the tool you want to check
     * @return true if the tool is supported by this editor.
     */
    fun supports(toolType: ToolType): Boolean {
        return getEditorType().supports(toolType)
    }

    /**
     * Check if an setting in the state is enabled or not.
     *
     * @param stateClass The name of the [StateObservable] which should be searched.
     * @return True if the setting is enabled.
     * @throws StateUnboundedException if called before the state is attached to an [StateHolder]
     */
    @Throws(StateUnboundedException::class)
    fun isSettingEnabled(stateClass: String?): Boolean {
        val settingsModel = boundObject
        if (settingsModel == null && !attached) {
            throw StateUnboundedException()
        }
        return if (settingsModel is StateHandler) {
            // Unknown names and non-Settings states both count as disabled, as does any holder
            // that is not a StateHandler.
            val sModel = settingsModel.getState(StateObservable::class.java, stateClass)
            if (sModel is Settings) {
                val settings = sModel
                settings.isToolEnabled()
            } else false
        } else false
    }

    /**
     * This function should attach the current state to an state holder.
     * This function should call the "onAttached"-Callback to the model.
     *
     * @param stateHandler the holder to attach
     */
    fun attachToParent(stateHandler: StateHolder) {
        val parentConfig = config
        val stateConfig = stateHandler.getEditorType()

        // The config is overwritten before the check, so a failed attach still leaves the new type
        // stored.
        this.config = stateConfig

        // Example: an UNKNOWN state attached to a photo holder becomes photo; a photo state
        // attached to a video holder throws.
        var configMatches = parentConfig == EditorType.UNKNOWN
        configMatches = configMatches or (stateConfig == parentConfig)

        if (!configMatches) {
            throw IllegalArgumentException("Mixed Settings, " +
                    "found $parentConfig Settings in $stateConfig config")
        }
        // Unlike attachToHandler, this marks bindings ready and does not register the state as a
        // child.
        bindingsReady = true
        this.stateRef = WeakReference<StateHolder>(stateHandler)
        this.attached = true
        onAttached()
    }

    /**
     * Strict variant of [addCallback]. The safe [addCallback] won't add a
     * callback if the state is frozen, this one throws instead.
     */
    @Synchronized
    fun addCallbackStrict(onStateChangeCallback: StateCallback?) {
        if (isFrozen) {
            throw RuntimeException(this::class.java.name + " is frozen and can not have an callback")
        }
        // Passes false as the extra flag, unlike addCallback, which uses the set's default.
        callbacks!!.add(onStateChangeCallback, false)
    }

    open fun attachToHandler(handler: StateHandler) {
        val parentConfig = config
        val stateConfig = handler.getEditorType()
        this.config = stateConfig

        var configMatches = parentConfig == EditorType.UNKNOWN
        configMatches = configMatches or (stateConfig == parentConfig)

        if (!configMatches) {
            throw IllegalArgumentException("Mixed Settings, " +
                    "found $parentConfig Settings in $stateConfig config")
        }

        this.stateRef = WeakReference<StateHolder>(handler)
        this.attached = true
        // onAttached runs before registration, so the handler does not yet list this child during
        // that callback.
        onAttached()
        handler.registerStateChild(this)
    }

    open fun onAttached() {}

    open fun writeToParcel(out: Parcel, flags: Int) {
        // The class is written first so a reader can tell which type to rebuild before reading its
        // fields.
        out.writeSerializable(this::class.java)
        out.writeSerializable(config)
    }

    class CallbackSet : WeakCallSet<StateCallback>()

    open class StateUnboundedException : StateUnbindedException()

    @Deprecated("")
    open class StateUnbindedException : RuntimeException("This stateClass " +
            "model must be attached to a StateHandler before you can call this action")
}
