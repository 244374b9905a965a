package kotlinx.coroutines.flow

/** Collector handed to a catch action after the upstream failed: any emit rethrows that failure. */
class AbortCollector(val exception: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw exception
    }
}
