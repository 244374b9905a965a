package textlayout

import app.geometry.MultiRect
import lines.LineLayout
import particles.ParticleDrawer
import text.measure.StringList

/**
 * A text laid out by a design: its [lines] in layout units of a 1000 wide box with [bounds] as
 * the relative padding, [lineSpacing] between lines and optional [particles] around it.
 */
class TextLayout(
    val text: String,
    val words: ArrayList<StringList>,
    val bounds: MultiRect,
    val fontScale: Float,
    val lines: ArrayList<LineLayout>,
    val particles: ParticleDrawer?
) {
    var lineSpacing = 0f
}
