package app.size

/** A width and a height. */
class Size(val width: Float, val height: Float)
