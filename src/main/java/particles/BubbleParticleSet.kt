/*
 * Defines a particle set from ten bubble drawables, each wrapped as an ImageSource and handed to
 * ParticleSet as one list in numbered order.
 */
package particles

import jp.co.ixralia.fril.R

import ly.img.android.pesdk.backend.decoder.ImageSource

/**
 * The stepSize of 0.06f matches StarParticleSet, while SnowParticleSet passes none and so gets
 * ParticleSet's default value.
 */
class BubbleParticleSet : ParticleSet(listOf(
    ImageSource.create(R.drawable.imgly_icon_boxanimation_bubbles1),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_bubbles2),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_bubbles3),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_bubbles4),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_bubbles5),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_bubbles6),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_bubbles7),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_bubbles8),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_bubbles9),
    ImageSource.create(R.drawable.imgly_icon_boxanimation_bubbles10)
), stepSize = 0.06f)
