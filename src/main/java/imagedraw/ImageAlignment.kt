package imagedraw

/** Where an image sits in its frame: [CENTER] keeps its aspect ratio, [FIT] stretches it to the frame. */
enum class ImageAlignment {
    CENTER,
    FIT
}
