/*
 * Computes the destination-side value behind destinationRadiusY by mapping the stored value of the
 * owner's destinationRadiusRawCache through the owner's transformation.
 */
package ly.img.android.pesdk.utils

internal class RadiusCache(owner: TransformedVector, onSet: () -> Unit) :
    TransformedVector.FloatProperty(owner, onSet) {
    override fun calculate(): Float {
        return owner.transformation.mapRadius(owner.destinationRadiusRawCache.cached)
    }

}
