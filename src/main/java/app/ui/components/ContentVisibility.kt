package app.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Keeps the content laid out but draws it only while [visible], so hiding it keeps its size. */
fun contentVisibility(visible: Boolean): Modifier = if (visible) Modifier else Modifier.alpha(0f)
