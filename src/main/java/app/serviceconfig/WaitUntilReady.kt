package app.serviceconfig

import Zg.J_2
import ch.e

class WaitUntilReady(val owner: ServiceConfigProvider<Any>) {
    // Suspends until the cached config holds a value, then returns that value.
    suspend operator fun J_2.invoke(): Any? {
        // Polls without suspending or delaying, then reads the value again.
        while (owner.cachedConfig.e { it != null } == null) { }
        return owner.cachedConfig.e { it != null }
    }
}
