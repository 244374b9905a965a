package messages

import android.content.Context

/**
 * Shows the notifications of new messages.
 */
class MessageNotifier(private val context: Context)
