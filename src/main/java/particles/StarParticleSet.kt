/*
 * Defines a particle set from ten star drawables, each wrapped as an ImageSource and handed to
 * ParticleSet as one list in numbered order.
 */
package particles

import jp.co.ixralia.fril.R

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * The stepSize of 0.06f is the same as BubbleParticleSet's, while SnowParticleSet leaves
 * ParticleSet's default in place.
 */
class StarParticleSet : ParticleSet(listOf(
    ImageSource.create(R.drawable.imgly_icon_boxanimation_stars1),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_stars2),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_stars3),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_stars4),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_stars5),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_stars6),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_stars7),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_stars8),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_stars9),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_stars10)
), stepSize = 0.06f)
