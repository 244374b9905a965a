/*
 * Scope that sends into a channel and exposes itself as a ProducerChannel.
 */
package channel.flow

import coroutines.CoroutineScope

public interface ProducerScope<in E> : CoroutineScope, EventChannelSender<E>
{
    public fun asChannel(): ProducerChannel<E>
}
