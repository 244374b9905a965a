package app.common2

import kotlinx.coroutines.channels.Channel

/**
 * One-shot screen events: unbounded, so trySend never drops an event while no one collects.
 */
fun <T> eventChannel(): Channel<T> = Channel(Channel.UNLIMITED)
