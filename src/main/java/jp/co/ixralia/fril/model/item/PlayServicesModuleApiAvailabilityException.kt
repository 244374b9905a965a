/*
 * An unavailable-API failure that builds its message from the error code and prints only that code
 * in toString.
 */
package jp.co.ixralia.fril.model.item

class PlayServicesModuleApiAvailabilityException(errorCode: Int) :
    PlayServicesModuleException(
        errorCode,
        "The API required for the module installation is not available. ErrorCode: $errorCode",
    ) {

    override fun toString(): String {
        return "PlayServicesModuleApiAvailabilityException(errorCode=$errorCode)"
    }
}
