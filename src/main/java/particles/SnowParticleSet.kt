/*
 * Defines a particle set from ten snowflake drawables, each wrapped as an ImageSource and handed
 * to ParticleSet as one list in numbered order.
 */
package particles

import jp.co.ixralia.fril.R

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * No stepSize is passed, so ParticleSet's default applies, unlike the 0.06f given by the bubble
 * and star sets.
 */
class SnowParticleSet : ParticleSet(listOf(
    ImageSource.create(R.drawable.imgly_icon_boxanimation_snow1),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_snow2),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_snow3),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_snow4),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_snow5),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_snow6),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_snow7),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_snow8),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_snow9),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_snow10)
))
