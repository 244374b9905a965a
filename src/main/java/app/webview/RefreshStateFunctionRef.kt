/*
 * Function reference bound to a WebPageViewModel. Calling it moves the view model's state from
 * Loaded to Refreshing and leaves every other status unchanged.
 */
package app.webview

import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshStateFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ),
    Function0<Any?> {
    // Switches a loaded page into the refreshing state
    override fun invoke() {
        val state = (receiver as WebPageViewModel).state
        // Only Loaded moves on, so a second call finds Refreshing and does nothing.
        if (state.getStatus() == EntrySetView.Loaded) {
            state.status.value = EntrySetView.Refreshing
        }
    }
}
