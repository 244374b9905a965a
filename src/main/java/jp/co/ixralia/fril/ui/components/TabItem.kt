package jp.co.ixralia.fril.ui.components

import androidx.compose.runtime.Composable
import app.ui.PagerTab

/** A text tab of a pager's tab row: the app's [PagerTab]. */
@Composable
fun TabItem(
    onClick: () -> Unit,
    selected: Boolean,
    label: String,
) = PagerTab(text = label, selected = selected, onClick = onClick)
