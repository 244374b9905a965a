package app.item.list

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ChevronRightIcon
import app.ui.DefaultHolder

/** The row's trailing chevron, larger in an expanded window. */
@Composable
fun ChevronIcon(isExpanded: Boolean) {
    Icon(DefaultHolder.ChevronRightIcon, null, Modifier.size(if (isExpanded) 24.dp else 16.dp))
}
