package app.glide

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

/**
 * Decoding for photos that are resized before upload: the longer side is brought down to
 * [MAX_SIDE] whatever size the target asks for (the photo is loaded at its original size), never
 * below it; smaller photos decode at their own size.
 */
object GlideCacheStrategy {

    const val MAX_SIDE = 1280

    @JvmField
    val cacheStrategy: DownsampleStrategy = object : DownsampleStrategy() {
        override fun getScaleFactor(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int): Float =
            minOf(1f, MAX_SIDE.toFloat() / maxOf(sourceWidth, sourceHeight))

        override fun getSampleSizeRounding(sourceWidth: Int, sourceHeight: Int, requestedWidth: Int, requestedHeight: Int) =
            SampleSizeRounding.QUALITY
    }
}
