package datastore

import app.support.contract.HelpActions

/**
 * The app's encrypted key-value store. Its values are read and written through the [HelpActions]
 * members that its callers use: [selectedId] is the login token, [title] the registered FCM token,
 * [subtitle] the guest FCM token and [url] the RAT cookie; [close] drops the login token and
 * [start] every stored value.
 */
interface EncryptedDataStore : HelpActions {
    /** Keeps the RAT cookie that [url] reads. */
    fun saveRatCkp(ratCkp: String)
}
