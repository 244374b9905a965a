package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key

/** Composes [content] while the drawer [isOpen], afresh for each value it is opened on. */
@Composable
fun <T> DrawerContentHost(isOpen: () -> Boolean, currentValue: () -> T, content: @Composable () -> Unit) {
    if (isOpen()) key(currentValue()) { content() }
}
