/*
 * Holds a shared composable lambda for a filter button's row content, which shows the filter-list
 * title string as Text.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

object FilterButtonComposables
{
    val filterButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.filter_list_title6666))
    }
}
