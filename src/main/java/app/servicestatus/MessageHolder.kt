/*
 * Wraps a nullable Compose state for message text, which starts as null.
 */
package app.servicestatus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MessageHolder {
    val state: MutableState<String?> = mutableStateOf(null)
}
