/*
 * Fills the given array with the destination points, mapped through the inverse transformation in
 * place, and returns that same array.
 */
package ly.img.android.pesdk.utils

class DestinationPointsMapper(private val owner: TransformedVector) : (FloatArray) -> FloatArray {
    override fun invoke(it: FloatArray): FloatArray {
        owner.destinationPosition.value.copyInto(it)
        owner.inverseTransformation.mapPoints(it)
        return it
    }
}
