/*
 * A nested scroll connection that keeps every default callback and so consumes nothing.
 */
package app.webview

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

internal object DefaultNestedScrollConnection : NestedScrollConnection
