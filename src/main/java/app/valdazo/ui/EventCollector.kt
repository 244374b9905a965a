package app.valdazo.ui

import G0.x1_2

/**
 * Turns each value read from state.j() into a ListTab via ListTab.fromIndex and passes it to
 * onEvent.
 */
class EventCollector(
    val state  : p0.b_2,
    val onEvent: (ListTab) -> Unit,
) : suspend (Zg.J_2) -> Unit {
    override suspend fun invoke(scope: Zg.J_2) {
        x1_2.l { state.j() }
            .a(EventForwarder(onEvent))
    }

    /** 表示中のページ番号を [ListTab] に変換してコールバックへ渡す。 */
    class EventForwarder(
        val callback: (ListTab) -> Unit,
    ) : ch.i_2<Int> {
        override suspend fun c(value: Int) {
            // Every emitted value is converted, even when it repeats the previous one.
            callback(ListTab.fromIndex(value))
        }
    }
}
