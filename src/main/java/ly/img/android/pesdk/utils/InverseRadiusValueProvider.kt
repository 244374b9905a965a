/*
 * Builds a FloatProperty on this vector whose value is destinationRadiusY mapped through
 * inverseTransformation, and hands the MarkRadiusScaleChanged callback to that property.
 */
package ly.img.android.pesdk.utils

import ly.img.android.pesdk.utils.TransformedVector.FloatProperty

// Radius scale mapped through the inverse transformation.
fun TransformedVector.InverseRadiusValueProvider(
    callback: MarkRadiusScaleChanged
): FloatProperty = object : FloatProperty(this, callback) {
    override fun calculate(): Float {
        return inverseTransformation.mapRadius(destinationRadiusY)
    }
}
