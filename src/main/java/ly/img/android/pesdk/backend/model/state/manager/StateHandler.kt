package ly.img.android.pesdk.backend.model.state.manager

import java.util.concurrent.atomic.AtomicInteger
import android.content.Context
import android.content.ContextWrapper
import editor.activity.DraftState
import android.os.Parcel
import app.editor.state.SettingsList
import app.editor.state.StateEventSetImpl
import app.editor.state.StateHolder
import calls.CallRegistry
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.reflect.KClass
import ly.img.android.EditorType
import ly.img.android.Product
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * The states of one running editor. It takes over the states of the settings list it is made
 * from, creates every other state on first use, and passes each state event to the registered
 * listeners through their [CallRegistry].
 */
class StateHandler(
    context: Context,
    val product: Product?,
    settingsList: SettingsList
) : StateHolder {
    val context: Context = context.applicationContext ?: context

    /** The id a foreground export finds this handler by; none while no export service runs. */
    val id: Int? = null

    /** The handler's files are released with its last reference, as the settings list's are. */
    val keys = HashSet<String?>()
    val refCount = AtomicInteger(1)
    var released = false

    private val states = ConcurrentHashMap<Class<*>, StateObservable<*>>()

    /** The states made so far, by [keyOf] their class; reading it makes none. */
    val settings: Map<Class<*>, StateObservable<*>>
        get() = states
    private val children = CopyOnWriteArrayList<StateObservable<*>>()
    private val listeners = CopyOnWriteArrayList<Pair<StateEventSetImpl, CallRegistry>>()

    /** The events dispatched so far; a listener registered later sees them as its init states. */
    private val firedEvents = ConcurrentHashMap.newKeySet<String>()

    /** A handler with the default settings, for views shown in a layout preview. */
    constructor(context: Context) : this(context, Product.PESDK, SettingsList(Product.PESDK))

    init {
        // Every state of the list is in place before any attaches, so defaults that read another state see the list's.
        states.putAll(settingsList.states)
        for (state in settingsList.states.values) state.attachToHandler(this)
    }

    override fun getEditorType(): EditorType = EditorType.of(product)

    override fun <StateClass : StateObservable<*>> getState(stateClass: KClass<StateClass>): StateClass =
        getStateOf(stateClass.java)

    override fun <StateClass : Settings> getSettings(stateClass: Class<StateClass>): StateClass =
        getStateOf(stateClass)

    operator fun <StateClass : StateObservable<*>> get(stateClass: Class<StateClass>): StateClass =
        getStateOf(stateClass)

    operator fun <StateClass : StateObservable<*>> get(stateClass: KClass<StateClass>): StateClass =
        getStateOf(stateClass.java)

    /**
     * The state of this class, made with its no-argument constructor on first use.
     */
    @Suppress("UNCHECKED_CAST")
    fun <StateClass : StateObservable<*>> getStateOf(stateClass: Class<StateClass>): StateClass {
        val key = resolveStateSuperClass(stateClass)
        states[key]?.let { return it as StateClass }
        synchronized(states) {
            states[key]?.let { return it as StateClass }
            val state = try {
                resolveStateClass(product, stateClass).getConstructor().newInstance()
            } catch (e: ReflectiveOperationException) {
                throw RuntimeException("Error while instance state class $stateClass", e)
            }
            states[key] = state
            state.attachToHandler(this)
            return state
        }
    }

    /**
     * The state named by its class name if it is a [type], else null.
     */
    fun <StateClass : StateObservable<*>> getState(type: Class<StateClass>, className: String?): StateClass? {
        val stateClass = try {
            Class.forName(className ?: return null)
        } catch (e: ClassNotFoundException) {
            return null
        }
        if (!type.isAssignableFrom(stateClass)) return null
        // The video module's states are found only once something made them (the photo editor never does).
        if (className in VIDEO_MODULE_STATES && !states.containsKey(keyOf(stateClass))) return null
        @Suppress("UNCHECKED_CAST")
        return getStateOf(stateClass as Class<StateClass>)
    }

    /** The settings of this class, made on first use. */
    fun <StateClass : Settings> getSettingsModel(stateClass: Class<StateClass>): StateClass = getStateOf(stateClass)

    /** A new [stateClass] (a layer's settings) made by its constructor taking [args] and bound to this handler. */
    fun <StateClass : StateObservable<*>> getStateOrDefaultArgs(args: Array<Any?>, stateClass: Class<StateClass>): StateClass {
        val constructor = stateClass.constructors.first { c ->
            c.parameterCount == args.size && c.parameterTypes.indices.all { args[it] == null || c.parameterTypes[it].isInstance(args[it]) }
        }
        @Suppress("UNCHECKED_CAST")
        return (constructor.newInstance(*args) as StateClass).also { it.attachToHandler(this) }
    }

    /** The settings named by their class name if they are a [type] and the class is in the build, else null. */
    fun <StateClass : StateObservable<*>> findSettingsByName(type: Class<StateClass>, className: String?): StateClass? =
        getState(type, className)

    fun registerStateChild(state: StateObservable<*>) {
        if (children.addIfAbsent(state)) registerListener(state)
    }

    /**
     * Registers a listener with its event table; its init handler runs at once with the events
     * that were dispatched before.
     */
    fun registerListener(listener: Any, registry: CallRegistry) {
        if (listeners.any { it.first.instance === listener }) return
        val eventSet = StateEventSetImpl(listener, registry, HashSet(firedEvents), this)
        listeners.add(eventSet to registry)
    }

    /**
     * Registers a listener with the event table of its class: the class named
     * `$<SimpleName>_EventAccessor` in the listener's package or named in EVENT_TABLES, looked up
     * through its superclasses.
     * A listener whose classes have no event table is not registered.
     */
    fun registerListener(listener: Any) {
        var type: Class<*>? = listener.javaClass
        while (type != null && type != Any::class.java) {
            val registry = try {
                Class.forName(EVENT_TABLES[type.name] ?: (type.name.substringBeforeLast('.') + ".$" + type.simpleName + "_EventAccessor"))
            } catch (e: ClassNotFoundException) {
                null
            }
            if (registry != null && CallRegistry::class.java.isAssignableFrom(registry)) {
                registerListener(listener, registry.getConstructor().newInstance() as CallRegistry)
                return
            }
            type = type.superclass
        }
    }

    /** A layer shown in the editor's UI receives the events of its event table while it is attached. */
    fun attachLayer(layer: Any) = registerListener(layer)

    fun detachLayer(layer: Any) = unregisterListener(layer)

    fun unregisterListener(listener: Any) {
        listeners.removeAll { it.first.instance == null || it.first.instance === listener }
    }

    /**
     * Passes an event to each listener's handlers for it. Before-change events are not handled.
     * Main-thread handlers run at once when the event is sent on the main thread (so a tool that a
     * detaching panel's selection opens is on the stack before `dismissTool` checks for the ground),
     * else they are posted there.
     */
    fun dispatchStateEvent(event: String, before: Boolean) {
        if (before) return
        firedEvents.add(event)
        for (entry in listeners) {
            val (eventSet, registry) = entry
            val target = eventSet.instance
            if (target == null) {
                listeners.remove(entry)
                continue
            }
            registry.synchronyCalls[event]?.call(eventSet, target, true)
            registry.mainThreadCalls[event]?.let { handler ->
                if (ThreadUtils.isMainThread()) handler.call(eventSet, target, false)
                else ThreadUtils.runOnMainThread { eventSet.instance?.let { handler.call(eventSet, it, false) } }
            }
            registry.workerThreadCalls[event]?.let { handler ->
                worker.execute { eventSet.instance?.let { handler.call(eventSet, it, false) } }
            }
        }
    }

    /** A settings list holding the settings states, to be saved or handed on. */
    fun createSettingsListDump(): SettingsList = SettingsList(product, HashMap(states.filterValues { it is Settings }))

    override fun describeContents(): Int = 0

    /** Parcels the states as a settings list. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val settingsList = SettingsList(product, HashMap(states.filterValues { it is Settings }))
        settingsList.writeToParcel(dest, flags)
    }

    /** No editor's state handler could be found from a context. */
    class StateHandlerNotFoundException : Exception("No editor StateHandler in this context")

    companion object {
        /**
         * The state handler of the editor a view's context belongs to: the first context in its
         * wrapper chain that is bound to a state handler.
         */
        @JvmStatic
        @Throws(StateHandlerNotFoundException::class)
        fun findInViewContext(context: Context): StateHandler {
            var current: Context? = context
            while (current != null) {
                if (current is DraftState) {
                    return current.getStateHandler()
                }
                current = (current as? ContextWrapper)?.baseContext
            }
            throw StateHandlerNotFoundException()
        }

        private val worker = Executors.newSingleThreadExecutor { Thread(it, "StateHandler worker") }

        /** Event tables that stand under another name than `$<SimpleName>_EventAccessor`, by listener class. */
        private val EVENT_TABLES = mapOf(
            "ly.img.android.pesdk.backend.model.state.HistoryState" to "accessors.HistoryCallRegistry",
            "ly.img.android.pesdk.backend.model.state.EditorShowState" to "accessors.TransformCallRegistry",
            "ly.img.android.pesdk.backend.model.state.LayerListSettings" to "accessors.LayerListCallRegistry",
            "ly.img.android.pesdk.backend.model.state.LoadState" to "accessors.LoadCallRegistry",
            "ly.img.android.pesdk.backend.model.state.TransformSettings" to "accessors.LoadStateInfoRegistry",
            "gl.thread.EditorView" to "app.editor.EditorCallRegistry",
            "app.editor.layers.ShowStateLayer" to "app.editor.layers.LayerCallRegistry",
            "ly.img.android.pesdk.ui.activity.EditorActivity" to "editor.activity.CallRegistry",
            "ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel" to "ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanelCalls",
            "ly.img.android.pesdk.ui.panels.TextDesignLayoutToolPanel" to "ly.img.android.pesdk.ui.panels.TextDesignLayoutToolPanelCalls",
            "ly.img.android.pesdk.ui.panels.ColorOptionToolPanel" to "ly.img.android.pesdk.ui.panels.ColorOptionToolPanelCalls",
            "ly.img.android.pesdk.ui.panels.LegacyTextDesignOptionToolPanel" to "ly.img.android.pesdk.ui.panels.PanelEventRegistry",
            "ly.img.android.pesdk.ui.panels.MenuToolPanel" to "ly.img.android.pesdk.ui.panels.StateCallRegistry",
            "ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation" to "ly.img.android.pesdk.backend.operator.rox.RoxLoadCallRegistry",
            "ly.img.android.pesdk.ui.panels.TransformToolPanel" to "ly.img.android.pesdk.ui.panels.PanelCallRegistry",
            "ly.img.android.pesdk.ui.panels.AdjustmentToolPanel" to "ly.img.android.pesdk.ui.panels.AdjustmentCallRegistry",
            "ly.img.android.pesdk.ui.widgets.buttons.AcceptButton" to "app.editor.menu.ToolEventRegistry",
            "ly.img.android.pesdk.ui.widgets.buttons.CancelButton" to "app.editor.menu.CancelButtonCalls",
            "ly.img.android.pesdk.ui.panels.TextOptionToolPanel" to "ly.img.android.pesdk.ui.panels.TextOptionToolPanelCalls",
        )

        private val VIDEO_MODULE_STATES = setOf(
            "ly.img.android.pesdk.backend.model.state.VideoState",
            "ly.img.android.pesdk.backend.model.state.VideoCompositionSettings"
        )

        private val PRODUCT_PREFIX = mapOf(Product.PESDK to "PhotoEditor", Product.VESDK to "VideoEditor")

        /**
         * An abstract state class stands for the product's own subclass, named with the product's
         * prefix in the same package (SaveSettings: PhotoEditorSaveSettings).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <StateClass : StateObservable<*>> resolveStateClass(product: Product?, stateClass: Class<StateClass>): Class<out StateClass> {
            if (!Modifier.isAbstract(stateClass.modifiers)) return stateClass
            val prefix = PRODUCT_PREFIX[product]
                ?: throw RuntimeException("No product to resolve the abstract state class $stateClass")
            val name = stateClass.`package`!!.name + "." + prefix + stateClass.simpleName
            return Class.forName(name, true, stateClass.classLoader) as Class<out StateClass>
        }

        /**
         * The class a state is stored under: its topmost abstract state superclass outside the
         * state manager, or the class itself, so a product's subclass and its base find one state.
         */
        /** The key a state class is stored under in [settings]. */
        @JvmStatic
        fun keyOf(stateClass: Class<*>): Class<*> = resolveStateSuperClass(stateClass)

        @JvmStatic
        fun resolveStateSuperClass(stateClass: Class<*>): Class<*> {
            var key = stateClass
            var parent: Class<*>? = stateClass.superclass
            val managerPackage = StateObservable::class.java.`package`
            while (parent != null && Modifier.isAbstract(parent.modifiers) &&
                StateObservable::class.java.isAssignableFrom(parent) && parent.`package` != managerPackage &&
                PRODUCT_PREFIX.values.any { key.simpleName == it + parent.simpleName }
            ) {
                key = parent
                parent = parent.superclass
            }
            return key
        }
    }
}
