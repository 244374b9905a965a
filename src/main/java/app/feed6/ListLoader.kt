package app.feed6

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import m0.E_2
import kotlin.reflect.KProperty0

/** Calls `a` on [listState] each time the value of [source] changes after its first one. */
class ListLoader(
  private val source: KProperty0<*>,
  private val listState: E_2,
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope) =
    snapshotFlow { source() }.drop(1).collect(
      ListCollector(listState),
    )

  class ListCollector<T>(
    private val listState: E_2,
  ) : FlowCollector<T> {
    // The emitted value is ignored; each change only triggers `a`.
    override suspend fun emit(value: T) {
      listState.a()
    }
  }
}
