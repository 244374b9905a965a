/*
 * Models a screen state as loading, loaded with non-null data, or an error carrying a UiString
 * message.
 */
package app.common2

import app.messaging.UiString

public sealed interface UiState2<out T> {
  public data class Loaded<T : Any>(public val data: T) : UiState2<T>
  public data object Loading : UiState2<Nothing>
  public data class Error(public val message: UiString) : UiState2<Nothing>
}
