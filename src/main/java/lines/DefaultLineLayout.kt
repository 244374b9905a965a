package lines

import app.textdesign.TextDesignAttributes
import text.measure.StringList

/** A line that sets its words across the full width. */
open class DefaultLineLayout(words: StringList, width: Float, attributes: TextDesignAttributes) :
    LineLayout(words, width, attributes)
