package delegates

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * Holds a value weakly; usable as a property delegate that reads null once the value is collected.
 */
class WeakHolder<T>(var reference: WeakReference<T> = WeakReference(null)) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
