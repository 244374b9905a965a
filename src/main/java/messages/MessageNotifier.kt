package messages

import android.content.Context

class MessageNotifier(private val context: Context)
