/*
 * An install failure with an error code; toString prints the code but leaves out the message.
 */
package jp.co.ixralia.fril.model.item

class PlayServicesModuleInstallFailedException(errorCode: Int, message: String) :
    PlayServicesModuleException(errorCode, message) {

    override fun toString(): String {
        return "PlayServicesModuleInstallFailedException(errorCode=$errorCode)"
    }
}
