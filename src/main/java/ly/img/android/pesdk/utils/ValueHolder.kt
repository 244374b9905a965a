/*
 * Holds a nullable value, a finalize callback that defaults to a no-op, and a Guard whose flag
 * starts false and which links back to this holder.
 */
package ly.img.android.pesdk.utils

class ValueHolder<T : Any?> @JvmOverloads constructor(
    @JvmField val finalize: (T) -> Unit = NoOpConsumer
) {
    class Guard<T>(@JvmField val parent: ValueHolder<T>) {
        @JvmField
        var flag = false
    }

    @JvmField
    var value: T? = null

    @JvmField
    val guard: Guard<T> = Guard(this)
}
