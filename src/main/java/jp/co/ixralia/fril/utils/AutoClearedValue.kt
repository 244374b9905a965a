/*
 * A property delegate that holds a value for a Fragment and sets it back to null each time one of
 * the fragment's view lifecycles is destroyed. When the fragment reaches onCreate, the observer
 * added in init starts watching viewLifecycleOwnerLiveData and attaches an onDestroy observer to
 * each non-null view lifecycle it emits. Reading the value before it is set, or after it has been
 * cleared, throws IllegalStateException.
 */
package jp.co.ixralia.fril.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    /**
     * Nullable backing field: null means never set or already cleared by a view destroy.
     */
    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Clear the value each time the fragment's view lifecycle is destroyed.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                    it?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                }
            }
        })
    }

    /**
     * Non-null only between a set and the next destroy of the view lifecycle.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return value
                ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
