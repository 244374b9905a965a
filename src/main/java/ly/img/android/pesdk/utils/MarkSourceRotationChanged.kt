/*
 * Callback that sets the dirty flag on the owner's sourceRotationCache.
 */
package ly.img.android.pesdk.utils

class MarkSourceRotationChanged(private val owner: TransformedVector) : () -> Unit {
    override fun invoke() {
        owner.sourceRotationCache.dirty = true
    }
}
