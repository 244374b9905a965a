/*
 * Holds one Compose-observable nullable string, starting null; readers recompose on change.
 */
package app.servicestatus

import androidx.compose.runtime.mutableStateOf

class StateHolder {
    val state = mutableStateOf<String?>(null)
}
