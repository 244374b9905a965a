package lines

import app.obvilix.ObviLixAttributes
import text.measure.StringList

/** A line that sets its words across the full width. */
open class DefaultLineLayout(words: StringList, width: Float, attributes: ObviLixAttributes) :
    LineLayout(words, width, attributes)
