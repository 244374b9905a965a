/*
 * Callback that sets the dirty flag on the owner's destinationRadiusRawCache.
 */
package ly.img.android.pesdk.utils

class MarkDestinationRadiusRawChanged(private val owner: TransformedVector) : () -> Unit {
    override fun invoke() {
        owner.destinationRadiusRawCache.dirty = true
    }
}
