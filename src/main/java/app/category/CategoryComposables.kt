/*
 * Holds reusable composable lambdas for the category screens: a caption-styled child-category
 * message, that same message drawn at reduced content alpha, and an empty-state line.
 */
package app.category

import jp.co.ixralia.fril.R
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource

internal object CategoryComposables {
    val titleText: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(id = R.string.select_category_child_category_message),
                style = MaterialTheme.typography.caption,
            )
        }

    val dimmedIcon: @Composable () -> Unit =
        @Composable {
            // This wraps titleText, not an icon, so it shows the caption message at 54% content
            // alpha.
            CompositionLocalProvider(LocalContentAlpha provides 0.54f, content = CategoryComposables.titleText)
        }

    val emptyStateText: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(id = R.string.category_empty_state))
        }

}
