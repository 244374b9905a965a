package app.text.design

import android.os.Parcel
import android.os.Parcelable
import observable.LazyValue
import random.RandomFromRange
import ly.img.android.pesdk.backend.decoder.ImageSource
import particles.BubbleParticleSet
import particles.ParticleDrawer
import particles.ParticleSet
import particles.SnowParticleSet
import particles.StarParticleSet

class ParticlesTextDesign : TextDesignWatercolor {

	protected val particleShapes: List<ParticleSet> = listOf(
			BubbleParticleSet(),
			StarParticleSet(),
			SnowParticleSet()
	)

	protected val particleSource = observe(LazyValue { particleShapes })

	/**
	 * The range 0..2 matches the three branches in loadParticleSources; widening it reaches the
	 * throwing else branch.
	 */
	protected val sourceIndex = observe(RandomFromRange { 0..2 })

	constructor() : super("imgly_text_design_particles", particleFonts) {
		// Both constructors apply the same clamps, so a design restored from a Parcel keeps the
		// same 0.3 padding as a new one.
		padding.clampTop(0.3f)
		padding.clampLeft(0.3f)
		padding.clampBottom(0.3f)
		padding.clampRight(0.3f)
	}

	constructor(input: Parcel) : super(input) {
		padding.clampTop(0.3f)
		padding.clampLeft(0.3f)
		padding.clampBottom(0.3f)
		padding.clampRight(0.3f)
	}

	/**
	 * The whole list of particle sets is returned as the drawer.
	 */
	override fun pickParticle(): ParticleDrawer {
		return particleSource.get()
	}

	override fun loadParticleSources(): Array<ImageSource> {
		// Drawable resource ids of the particle holder images, two per set
		return when (sourceIndex.get()) {
			0 -> arrayOf(ImageSource.create(2131231388), ImageSource.create(2131231389))
			1 -> arrayOf(ImageSource.create(2131231390), ImageSource.create(2131231391))
			2 -> arrayOf(ImageSource.create(2131231392), ImageSource.create(2131231393))
			else -> throw RuntimeException("Random out of range")
		}
	}

	companion object {

		val particleFonts = listOf(
				"imgly_font_permanent_marker",
				"imgly_font_cookie_regular",
				"imgly_font_cookie_regular",
				"imgly_font_montserrat_light"
		)

		@JvmField
		val CREATOR: Parcelable.Creator<ParticlesTextDesign> = object : Parcelable.Creator<ParticlesTextDesign> {
			override fun createFromParcel(input: Parcel) = ParticlesTextDesign(input)
			override fun newArray(size: Int): Array<ParticlesTextDesign?> = arrayOfNulls(size)
		}
	}

}
