@file:JvmName("ImageViewLoaderKt")

package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Loads an image into this view.
 * @param mInfo image source
 * @param errorResource error resource
 * @param mLoading loading resource
 * @param centerCrop apply center crop
 * @param fitCenter apply fit center
 * @param crossFade fade the loaded image in
 */
fun ImageView.loadImage(
    mInfo: String?,
    errorResource: Drawable?,
    mLoading: Drawable?,
    centerCrop: Boolean?,
    fitCenter: Boolean?,
    crossFade: Boolean?
) {
    // Null flags count as false; only an explicit true adds a transform or transition.
    var preLoad: RequestBuilder<Drawable> = Glide.with(context)
        .asDrawable()
        .load(mInfo)
        .error(errorResource)
        .placeholder(mLoading)
    // always unset here, so their branches never run
    val centerInside: Boolean? = null
    val circleCrop: Boolean? = null
    if (centerCrop == true) {
        preLoad = preLoad.centerCrop()
    }
    if (fitCenter == true) {
        preLoad = preLoad.fitCenter()
    }
    // Later options are appended after earlier ones, so when both crop flags are true, fitCenter
    // is applied after centerCrop.
    if (centerInside == true) {
        preLoad = preLoad.centerInside()
    }
    if (crossFade == true) {
        preLoad = preLoad.transition(DrawableTransitionOptions.withCrossFade())
    }
    if (circleCrop == true) {
        preLoad = preLoad.circleCrop()
    }
    // The request is started only here; every option must be chained before into.
    preLoad.into(this)
}
