/*
 * Callback that sets the dirty flag on the owner's sourceRadiusCache.
 */
package ly.img.android.pesdk.utils

class MarkSourceRadiusChanged(private val owner: TransformedVector) : () -> Unit {
    override fun invoke() {
        owner.sourceRadiusCache.dirty = true
    }
}
