/*
 * Centres StartComposables.textLambda in a Box and draws it at 0.54 content alpha, so the button
 * text appears dimmed.
 */
package app.start

import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment

@Composable
fun IconRowContent() {
    Box(contentAlignment = Alignment.Center) {
        CompositionLocalProvider(
            LocalContentAlpha provides 0.54f,
            StartComposables.textLambda
        )
    }
}
