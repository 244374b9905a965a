/*
 * Holds three text composables for labels and a toggle caption, each read from a string resource.
 */
package app.feed2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import jp.co.ixralia.fril.R

/**
 * primaryLabel fills the width, aligns its text to the end, adds spacing below and uses Material 2
 * body1 typography. secondaryLabel is a RowScope extension, so it can only be composed inside a
 * Row-scoped slot such as button content. tertiaryLabel centres its text.
 */
object TextSlots { val primaryLabel: @Composable () -> Unit = { Text(text = stringResource(R.string.catalog_detail_actions_label), modifier = Modifier.fillMaxWidth().padding(bottom = spacing), textAlign = TextAlign.End, style = androidx.compose.material.MaterialTheme.typography.body1) }; val secondaryLabel: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.catalog_search_action_search)) }; val tertiaryLabel: @Composable () -> Unit = { Text(text = stringResource(R.string.drag_bottom_sheet_toggle), textAlign = TextAlign.Center) } }
