package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

/**
 * Settings whose values are declared as delegated properties. Each value is kept under its
 * property name, goes into the parcel with the settings, and a change dispatches the events the
 * property names.
 */
abstract class ImglySettings @JvmOverloads constructor(parcel: Parcel? = null) : Settings() {

    /** Current values by property name; a value not set yet reads as its default. */
    private val values = HashMap<String, Any?>()

    init {
        if (parcel != null) {
            // StateObservable.writeToParcel writes the class and the editor type first.
            parcel.readSerializable()
            parcel.readSerializable()
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            values.putAll(parcel.readHashMap(javaClass.classLoader) as Map<String, Any?>)
        }
    }

    /** The events each value dispatches when it changes, by property name (known once used). */
    private val eventsByName = HashMap<String, Array<String>>()

    override fun saveSate(): SaveState = synchronized(values) { SaveState(values.mapValues { copyIfCloned(it.key, it.value) }) }

    /** How each value read so far is reverted, by property name. */
    private val strategyByName = HashMap<String, RevertStrategy>()

    /** The default of each value read so far, by property name. */
    private val defaultByName = HashMap<String, Any?>()

    /**
     * A value reverted by [RevertStrategy.CLONE_REVERT] is changed in place by its settings, so the
     * history keeps and puts back copies of it (a parcelled copy).
     */
    private fun copyIfCloned(name: String, value: Any?): Any? {
        if (strategyByName[name] != RevertStrategy.CLONE_REVERT || value !is Parcelable) return value
        val parcel = Parcel.obtain()
        try {
            parcel.writeValue(value)
            parcel.setDataPosition(0)
            return parcel.readValue(value.javaClass.classLoader)
        } finally {
            parcel.recycle()
        }
    }

    /** Called with each snapshot the history puts back, before the revert is told (caches built on the old values go). */
    open fun onSaveState(saveState: SaveState) {}

    /** Attaching to a state handler goes through [onAttach], which subclasses extend. */
    override fun attachToHandler(handler: StateHandler) = onAttach(handler)

    open fun onAttach(stateHandler: StateHandler) {
        super.attachToHandler(stateHandler)
        applyDefaults()
        if (restored) onRestored()
    }

    /** Whether the values came from a parcel (a saved settings list). */
    private val restored = parcel != null

    /** Called once settings restored from a parcel join their editor (the video composition relinks its clips). */
    open fun onRestored() {}

    /** Fills in the defaults that depend on the editor, once the settings join it. */
    open fun applyDefaults() {}

    /** Ends attaching: the settings' bindings to their holder are ready. */
    fun finishAttach() {
        bindingsReady = true
    }

    /** Tells the listeners of every value read so far that it may have changed. */
    fun notifyChange() {
        eventsByName.values.toList().forEach { events -> events.forEach { dispatchEvent(it, false) } }
    }

    override fun restoreState(state: SaveState?) {
        val changed = ArrayList<String>()
        synchronized(values) {
            val restored = state?.entries ?: emptyMap()
            for (name in values.keys + restored.keys) {
                if (values[name] != restored[name]) changed.add(name)
            }
            values.clear()
            values.putAll(restored.mapValues { copyIfCloned(it.key, it.value) })
        }
        onSaveState(state ?: SaveState(emptyMap()))
        for (name in changed) {
            eventsByName[name]?.forEach { dispatchEvent(it, false) }
        }
        dispatchEvent(javaClass.simpleName + ".STATE_REVERTED", false)
    }

    /** Whether any value differs from its default. */
    open fun hasChanges(): Boolean = synchronized(values) {
        values.any { !defaultByName.containsKey(it.key) || it.value != defaultByName[it.key] }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeMap(values)
    }

    /**
     * A value with its default. [revertStrategy] and [historyRelevant] say how the history treats
     * it; each name in [events] is dispatched when the value changes. The trailing arguments are
     * the optional hooks of the declaration, which these settings leave unset.
     */
    open class ValueDelegate<T>(
        val defaultValue: T,
        val type: Class<*>?,
        val revertStrategy: RevertStrategy,
        val historyRelevant: Boolean,
        val events: Array<String>,
        @Suppress("UNUSED_PARAMETER") hook1: Any?,
        @Suppress("UNUSED_PARAMETER") hook2: Any?,
        @Suppress("UNUSED_PARAMETER") hook3: Any?,
        @Suppress("UNUSED_PARAMETER") hook4: Any?,
        @Suppress("UNUSED_PARAMETER") hook5: Any?
    ) : ReadWriteProperty<ImglySettings, T> {

        constructor(
            defaultValue: T,
            revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE,
            historyRelevant: Boolean = true,
            events: Array<String> = arrayOf()
        ) : this(defaultValue, null, revertStrategy, historyRelevant, events, null, null, null, null, null)

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: ImglySettings, property: KProperty<*>): T {
            synchronized(thisRef.values) {
                thisRef.eventsByName[property.name] = events
                thisRef.strategyByName[property.name] = revertStrategy
                thisRef.defaultByName[property.name] = defaultValue
                return if (thisRef.values.containsKey(property.name)) thisRef.values[property.name] as T else defaultValue
            }
        }

        override fun setValue(thisRef: ImglySettings, property: KProperty<*>, value: T) {
            val old = getValue(thisRef, property)
            synchronized(thisRef.values) {
                thisRef.values[property.name] = value
            }
            if (old != value) {
                for (event in events) {
                    thisRef.dispatchEvent(event, false)
                }
            }
        }
    }

    /**
     * A value with its default; [name], when given, is the event dispatched when it changes.
     */
    protected fun <T> setting(
        defaultValue: T,
        revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE,
        historyRelevant: Boolean = true,
        name: String? = null
    ): ValueDelegate<T> = ValueDelegate(
        defaultValue, null, revertStrategy, historyRelevant,
        if (name != null) arrayOf(name) else arrayOf(), null, null, null, null, null
    )
}
