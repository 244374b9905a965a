/*
 * Builds a FloatProperty on this vector whose value is sourceRadiusX mapped through the forward
 * transformation, and hands the given callback to that property.
 */
package ly.img.android.pesdk.utils

import ly.img.android.pesdk.utils.TransformedVector.FloatProperty

// Source radius mapped through the transformation.
fun TransformedVector.RadiusValueProvider(
    callback: MarkSourceRadiusChanged
): FloatProperty = object : FloatProperty(this, callback) {
    override fun calculate(): Float {
        return transformation.mapRadius(sourceRadiusX)
    }
}
