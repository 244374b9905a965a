/*
 * Creates a one-slot channel where each new send replaces any value not yet received.
 */
package app.common2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

fun <T> createDropOldestFlow() = Channel<T>(1, BufferOverflow.DROP_OLDEST)
