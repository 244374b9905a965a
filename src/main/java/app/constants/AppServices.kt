package app.constants

import Zg.F_2
import Zg.I0_2
import Zg.a0_2
import fh.u_2
import hh.b_2

/**
 * Shared instances exposed as static fields so Java callers can read them without going through
 * the companion.
 */
internal class AppServices {
    companion object {
        @JvmField
        val itemStore: b_2 = b_2.b

        @JvmField
        val cacheStore: F_2 = a0_2.b

        @JvmField
        val logger: I0_2 = u_2.a
    }
}
