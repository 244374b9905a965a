package app.coroutines.main

import Zg.I0_2
import Zg.T_2

/**
 * Represents a dispatcher that uses some instance of a
 * [Handler][android.os.Handler] to dispatch coroutines execution.
 */
internal sealed class HandlerDispatcher : I0_2(), T_2
