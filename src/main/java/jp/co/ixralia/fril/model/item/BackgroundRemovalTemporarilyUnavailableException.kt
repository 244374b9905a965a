/*
 * A background-removal failure for temporarily unavailable segmentation; errorCode is always 14,
 * the same number written into the message, so the two must change together.
 */
package jp.co.ixralia.fril.model.item

class BackgroundRemovalTemporarilyUnavailableException :
    Exception("The subject segmentation is temporarily unavailable. Error code: 14") {
    val errorCode: Int = 14

    override fun toString(): String {
        return "BackgroundRemovalTemporarilyUnavailableException(errorCode=$errorCode)"
    }
}
