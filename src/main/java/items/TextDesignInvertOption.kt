package items

import ui.items.AdjustmentOption

/**
 * The text design's invert option; [inverted] mirrors the selected layer's inversion.
 */
abstract class TextDesignInvertOption : AdjustmentOption() {
    var inverted = false
}
