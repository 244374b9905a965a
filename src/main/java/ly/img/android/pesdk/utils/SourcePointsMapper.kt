/*
 * Fills the given array with the source points, mapped through the transformation in place, and
 * returns that same array.
 */
package ly.img.android.pesdk.utils

class SourcePointsMapper(private val owner: TransformedVector) : (FloatArray) -> FloatArray {
    override fun invoke(it: FloatArray): FloatArray {
        owner.sourcePosition.value.copyInto(it)
        owner.transformation.mapPoints(it)
        return it
    }
}
