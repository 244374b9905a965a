/*
 * Supplies the CornerParticle presets to UppercaseTextStyle's layout observable.
 */
package app.text.design

import particles.CornerParticle

object WordsProvider : () -> Array<CornerParticle> {
    override fun invoke(): Array<CornerParticle> = CornerParticle.PRESETS
}
