/*
 * Composable wrapper that runs content with LocalContentColor set to the tint state's current
 * color and LocalContentAlpha set to that color's alpha. Reading tintColor.value during
 * composition makes it recompose when the tint changes.
 */
package app.search2

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class EmailReceptionSettingsHandler(private val content: @Composable () -> Unit, private val tintColor: State<Color>) {
  @Composable
  operator fun invoke() {
    CompositionLocalProvider(
      LocalContentColor provides tintColor.value,
      LocalContentAlpha provides tintColor.value.alpha,
      content = content,
    )
  }
}
