/*
 * Shared do-nothing callback, used as the whenRepeat action in AnimatorCallbacks.
 */
package ly.img.android.pesdk.utils

object NoOpRepeatAction : () -> Unit {
    override fun invoke() {
    }
}
