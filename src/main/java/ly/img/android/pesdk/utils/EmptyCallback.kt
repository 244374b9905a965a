package ly.img.android.pesdk.utils

/**
 * An Empty function call back implementation with no action.
 * Use this if you want to give an empty call back.
 */
object EmptyCallback: () -> Unit {
    override fun invoke() {
    }
}
