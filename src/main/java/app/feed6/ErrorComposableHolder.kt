/*
 * Holds one shared composable lambda that shows a section header built from the
 * something-went-wrong and no-movies string resources.
 */
package app.feed6

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

object ErrorComposableHolder {
  val errorContent: @Composable () -> Unit = {
    SectionHeader(
        title = stringResource(R.string.something_went_wrong),
        subtitle = stringResource(R.string.no_movies_available),
    )
  }
}
