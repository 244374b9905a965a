/*
 * A background-removal failure for a missing segmentation module; the status code appears in the
 * message, in a property and in toString.
 */
package jp.co.ixralia.fril.model.item

class BackgroundRemovalMissingModuleException(val statusCode: Int) :
    Exception("The module for subject segmentation is missing. Status code: $statusCode") {

    override fun toString(): String {
        return "BackgroundRemovalMissingModuleException(statusCode=$statusCode)"
    }
}
