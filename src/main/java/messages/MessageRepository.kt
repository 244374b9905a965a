package messages

import app.network.FrilApi
import app.paging.MutableValueSource
import user.GuestUserRegistryRepository

/**
 * The user's messages; publishes the message count to the shared count source.
 */
class MessageRepository(
    private val authRepository: GuestUserRegistryRepository,
    private val messagingApi: FrilApi,
    private val messageNotifier: MessageNotifier,
    private val messageCountSource: MutableValueSource<Int>,
)
