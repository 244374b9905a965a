/*
 * Holds two composable lambdas that each draw a page-arrow image from a drawable resource with no
 * content description: PrimaryStyle draws the previous arrow and SecondaryStyle the next.
 */
package app.gallery

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import jp.co.ixralia.fril.R

internal object IconStyles {
  val PrimaryStyle: @Composable () -> Unit = {
    Image(
      painter = painterResource(id = R.drawable.ic_page_previous),
      contentDescription = null
    )
  }

  val SecondaryStyle: @Composable () -> Unit = {
    Image(
      painter = painterResource(id = R.drawable.ic_page_next),
      contentDescription = null
    )
  }
}
