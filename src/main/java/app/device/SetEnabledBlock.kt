package app.device

import app.listing3.LocalServerConfig
import app.listing3.LocalServerDsl

class SetEnabledBlock(
    private val enabled: Boolean
) : (LocalServerDsl) -> Unit {

    override fun invoke(localServerDsl: LocalServerDsl) {
        var mutableStateOf = localServerDsl.builder
        // The instance must be made writable before it is changed in place.
        mutableStateOf.copyOnWrite()
        // Sets the flag on the builder's own instance, so build() picks it up.
        LocalServerConfig.setEnabled(
            mutableStateOf.instance as LocalServerConfig,
            enabled
        )
    }
}
