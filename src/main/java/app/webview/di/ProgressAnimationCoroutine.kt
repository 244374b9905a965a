/*
 * Drives an Animatable from a 0–100 progress property, scaled to 0–1 by ValueSupplier. The
 * collection never completes, so the function suspends until its coroutine is cancelled.
 */
package app.webview.di

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlin.reflect.KProperty0

suspend fun ProgressAnimationCoroutine(
    progress: KProperty0<Float>,
    animatable: Animatable<Float, AnimationVector1D>,
) {
    val animationSpec = spring<Float>()
    // snapshotFlow emits only when the read value changes. collectLatest cancels a running
    // animateTo when a newer value arrives, so the bar moves toward the latest progress.
    snapshotFlow(ValueSupplier(progress)).collectLatest {
        // 進行度が戻ったときはアニメーションせずにそのまま反映する
        if (it < animatable.value) {
            animatable.snapTo(it)
        } else {
            animatable.animateTo(it, animationSpec)
        }
    }
}
