/*
 * Nests an exception with a caller-given message, and an image reference pairing an id with a
 * selection flag.
 */
package jp.co.ixralia.fril.model.item

interface PostItemRepository {
    class ImageUploadException(override val message: String) : Exception(message)

    class ImageRef(val isSelected: Boolean, val id: Long)
}
