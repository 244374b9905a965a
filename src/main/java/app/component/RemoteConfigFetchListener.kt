package app.component

import M7.d_2
import M7.h_2

class RemoteConfigFetchListener(val config: da.i_2):d_2<Any?> {
    override fun b(task: h_2<Any?>) {
        // Logs true only when the task succeeded and its result is true.
        tj.a_2.a(
            "[RemoteConfig] Fetch result: %s",
            task.q() && task.m() as Boolean
        )

        task.l()?.let {
            tj.a_2.c(it)
        }

        val listener = DismissCallback(config)
        val updateHandler = config.j
        // Adding the listener and calling a() share the handler's lock.
        synchronized(updateHandler) {
            updateHandler.a.add(listener)
            updateHandler.a()
        }
    }
}
