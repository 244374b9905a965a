package config

import android.graphics.Bitmap
import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * A lookup-table filter: the image holds [hTileCount] x [vTileCount] tiles of a colour cube with
 * [texRes] steps per channel.
 */
open class BaseImageSource(
    id: String,
    val imageSource: ImageSource,
    val hTileCount: Int,
    val vTileCount: Int,
    val texRes: Int
) : DuotoneConfigAll(id), DuotoneConfigAll.Adjustable {

    val bitmap: Bitmap?
        get() = imageSource.bitmap
}
