package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Keeps one instance of [action] across recompositions while it stays equal. */
@Composable
fun <T> rememberAction(action: (T) -> Unit): (T) -> Unit = remember(action) { action }
