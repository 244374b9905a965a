/*
 * Builds the web content area. An outer Box links Compose nested scrolling with the Android view
 * system. Inside it, a content Box is placed or left unplaced according to the holder's status,
 * and a retry overlay fades in and out with that same status. A progress indicator is fed from the
 * holder. Both the layout policy and the overlay depend on getStatus(), so the content is left
 * unplaced under the same Error status that shows the retry bar.
 */
package app.webview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.webview.di.ProgressIndicatorUpdater
import kotlin.reflect.KProperty0

internal class ContentLayoutContent(
    val holder: WebViewState,
    val content: @Composable () -> Unit,
    val onRetry: () -> Unit,
) {
    @Composable
    operator fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips recomposition only when the low two bits of changed equal 2 and the composer
        // reports that it may skip.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Box(
                modifier =
                    Modifier.nestedScroll(
                        rememberNestedScrollInteropConnection(),
                    ),
            ) {
                // Keyed on holder, so a new policy is built only when a different holder instance
                // arrives.
                val measurePolicy =
                    remember(holder) {
                        MeasureLayoutPolicy(holder)
                    }
                Box(
                    modifier = Modifier.layout(measurePolicy),
                    propagateMinConstraints = true,
                ) {
                    content()
                }
                AnimatedVisibility(
                    visible = holder.getStatus() == EntrySetView.Error,
                    enter = ErrorTransitions.enter,
                    exit = ErrorTransitions.exit,
                ) {
                    AnimatedVisibilityContent(onRetry).invoke(this, composer, 0)
                }
            }
            // Progress is read through a property reference whose get() turns
            // ProgressHolder.getProgress() from Int into Float on every read.
            @Suppress("UNCHECKED_CAST")
            ProgressIndicatorUpdater(
                ProgressPropertyReference(
                    holder,
                    ProgressHolder::class.java,
                    "progress",
                    "getProgress()I",
                    0,
                ) as KProperty0<Float>,
            )
        }
    }
}
