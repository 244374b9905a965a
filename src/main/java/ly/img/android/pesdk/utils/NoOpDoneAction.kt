/*
 * Shared do-nothing callback, used as the ifDone action in AnimatorCallbacks.
 */
package ly.img.android.pesdk.utils

object NoOpDoneAction : () -> Unit {
    override fun invoke() {
    }
}
