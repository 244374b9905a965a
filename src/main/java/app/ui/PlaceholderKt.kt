/*
 * Shows a centered placeholder filling the available space: a progress spinner in the theme's
 * primary color while enabled, otherwise a large drawable icon kept in its own colors.
 */
package app.ui

import jp.co.ixralia.fril.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

private val iconSize = 88.dp

@Composable
public fun Placeholder(
  enabled: Boolean,
  modifier: Modifier = Modifier,
) {
  // Because fillMaxSize comes before size, bounded constraints are filled and the 88 dp size only
  // takes effect where the incoming maximum is unbounded.
  Box(
    modifier = modifier.fillMaxSize().size(iconSize),
    contentAlignment = Alignment.Center,
  ) {
    if (enabled) {
      CircularProgressIndicator(color = MaterialTheme.colors.primary)
    } else {
      Icon(
        painter = painterResource(R.drawable.pa_placeholder_large),
        contentDescription = null,
        tint = Color.Unspecified,
      )
    }
  }
}
