/*
 * Builds a lowercase text style whose extra layout is a particle drawer. createExtraLayout passes
 * on whatever pickParticle returns, and pickParticle by default wraps loadParticleSources in a new
 * ParticleSet. Subclasses change the images by overriding loadParticleSources, or the whole drawer
 * by overriding pickParticle.
 */
package app.text.design

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import particles.ParticleDrawer
import particles.ParticleSet

/**
 * A lower-case design with particles around its text: [pickParticle] gives the particles, by
 * default a set of the images of [loadParticleSources].
 */
open class TextDesignWatercolor : LowercaseTextStyle {

    /**
     * The no-argument form fixes the identifier and uses watercolorFonts.
     */
    constructor() : super("imgly_text_design_sunshine", watercolorFonts)

    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Empty by default, so the base design gets a ParticleSet of an empty list.
     */
    open fun loadParticleSources(): Array<ImageSource> = emptyArray()

    open fun pickParticle(): ParticleDrawer = ParticleSet(loadParticleSources().toList())

    /**
     * Each call builds a new drawer, since the default pickParticle creates a new ParticleSet
     * every time.
     */
    override fun createExtraLayout(): ParticleDrawer? = pickParticle()

    companion object {
        val watercolorFonts = listOf("imgly_font_montserrat_light")

        @JvmField
        val CREATOR = object : Parcelable.Creator<TextDesignWatercolor> {
            override fun createFromParcel(source: Parcel): TextDesignWatercolor = TextDesignWatercolor(source)

            override fun newArray(size: Int): Array<TextDesignWatercolor?> = arrayOfNulls(size)
        }
    }
}
