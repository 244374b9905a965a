package ly.img.android

/**
 * Kind of media that an export format writes.
 */
enum class MediaType {
    UNKNOWN,
    IMAGE,
    VIDEO
}
