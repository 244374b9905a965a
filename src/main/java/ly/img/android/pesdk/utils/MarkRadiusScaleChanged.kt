/*
 * Callback that sets the dirty flag on the owner's radiusScaleCache.
 */
package ly.img.android.pesdk.utils

class MarkRadiusScaleChanged(private val owner: TransformedVector) : () -> Unit {
    override fun invoke() {
        owner.radiusScaleCache.dirty = true
    }
}
