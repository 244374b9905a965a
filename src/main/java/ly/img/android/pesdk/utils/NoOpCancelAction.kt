/*
 * Shared do-nothing callback, used as the ifCanceled action in AnimatorCallbacks.
 */
package ly.img.android.pesdk.utils

object NoOpCancelAction : () -> Unit {
    override fun invoke() {
    }
}
