/*
 * Callback that sets the dirty flag on the owner's source position.
 */
package ly.img.android.pesdk.utils

class MarkSourcePositionChanged(private val owner: TransformedVector) : () -> Unit {
    override fun invoke() {
        owner.sourcePosition.dirty = true
    }
}
