/*
 * Shared do-nothing consumer, used as ValueHolder's default finalize callback.
 */
package ly.img.android.pesdk.utils

object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
