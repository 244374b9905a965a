/*
 * Embeds the given AdView in Compose through AndroidView and attaches a disposable effect keyed on
 * that same AdView instance.
 */
package app.search.ui

import ads.AdView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun AndroidView(
    adView: AdView,
    modifier: Modifier = Modifier,
)
{
    // Remembering by adView keeps one factory across recompositions and builds a new one only when
    // a different AdView is passed.
    val factory =
        remember(adView) {
            AdViewFactory(adView)
        }

    AndroidView(
        factory = factory,
        modifier = modifier,
    )

    val effect =
        remember(adView) {
            AdDisposableEffect(adView)
        }

    DisposableEffect(adView, effect)
}
