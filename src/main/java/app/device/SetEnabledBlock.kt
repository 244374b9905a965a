package app.device

import app.listing3.LocalServerDsl

class SetEnabledBlock(
    private val enabled: Boolean
) : (LocalServerDsl) -> Unit {

    override fun invoke(localServerDsl: LocalServerDsl) {
        // Sets the flag on the builder, so build() picks it up.
        localServerDsl.builder.setIsAgreeWarning(enabled)
    }
}
