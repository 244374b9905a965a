/*
 * Callback that sets the dirty flag on the owner's destination position.
 */
package ly.img.android.pesdk.utils

class MarkDestinationPositionChanged(private val owner: TransformedVector) : () -> Unit {
    override fun invoke() {
        owner.destinationPosition.dirty = true
    }
}
