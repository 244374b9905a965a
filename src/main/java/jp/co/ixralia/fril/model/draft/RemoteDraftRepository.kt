/*
 * Nests one exception whose message is always the same fixed text.
 */
package jp.co.ixralia.fril.model.draft

interface RemoteDraftRepository {
    class ImageUploadException: Exception("Image Upload Error") {
        override val message = "Image Upload Error"
    }
}
