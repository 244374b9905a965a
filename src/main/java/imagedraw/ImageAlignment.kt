package imagedraw

/** Where an image sits in its frame: [CENTER] keeps its aspect ratio, [FILL] stretches it. */
enum class ImageAlignment {
    CENTER,
    FILL
}
