package app.search.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Animates to every new progress value read from snapshot state.
class AnimateProgressSuspend(
    private val progress: () -> Float,
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished animation when a newer value arrives.
        snapshotFlow(progress).collectLatest(AnimateProgressStep(animatable))
    }
}
