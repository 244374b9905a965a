/*
 * Builds a FloatProperty on this vector whose value is sourceRotation mapped through the
 * transformation's mapAngle, and hands the given callback to that property.
 */
package ly.img.android.pesdk.utils

import ly.img.android.pesdk.utils.TransformedVector.FloatProperty

// Source rotation mapped through the transformation.
fun TransformedVector.RotationValueProvider(
    callback: MarkSourceRotationChanged
): FloatProperty = object : FloatProperty(this, callback) {
    override fun calculate(): Float {
        return transformation.mapAngle(sourceRotation)
    }
}
