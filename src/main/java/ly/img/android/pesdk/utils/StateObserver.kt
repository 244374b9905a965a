package ly.img.android.pesdk.utils

/**
 * Holds a value and the listeners told of its changes (the colour pipette listens to its own).
 */
class StateObserver<T>(@JvmField var value: T?) {
    @JvmField
    val listeners = ArrayList<ColorListener<T>>()

    interface ColorListener<T> {
        fun onStateChanged(event: T)
    }
}
