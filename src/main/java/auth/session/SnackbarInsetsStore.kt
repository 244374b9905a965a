package auth.session

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import n2.B_2
import n2.y0_2

/**
 * Serves either as an in-memory key-value store or as the insets listener of a
 * [BaseTransientBottomBar], depending on the constructor used.
 */
internal class SnackbarInsetsStore private constructor(
    /** Either a [HashMap] of stored values or the [BaseTransientBottomBar] receiving insets. */
    private val target: Any,
) : StoreInsetsCallback, B_2 {

    /**
     * Store mode: only put, get, keys and remove may be used; calling b throws ClassCastException.
     */
    internal constructor() : this(HashMap<String, String>())

    /**
     * Insets mode: only b may be used; the store methods throw ClassCastException.
     */
    internal constructor(bar: BaseTransientBottomBar<*>) : this(target = bar)

    override fun put(key: String, value: String) {
        (target as HashMap<String, String>)[key] = value
    }

    override fun b(view: View, insets: y0_2): y0_2 {
        val bar = target as BaseTransientBottomBar<*>
        bar.m = insets.a()
        bar.n = insets.b()
        bar.o = insets.c()
        // Applies the three inset values just stored before returning the insets unchanged.
        bar.f()
        return insets
    }

    /**
     * Returns a copy, so later puts or removes do not change the returned set.
     */
    override fun keys(): Set<String> = (target as HashMap<String, String>).keys.toSet()

    override fun get(key: String): String? = (target as HashMap<String, String>)[key]

    override fun remove(key: String) {
        (target as HashMap<String, String>).remove(key)
    }
}
