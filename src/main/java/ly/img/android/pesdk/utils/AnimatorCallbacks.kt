/*
 * Adapts the given callback into an Animator listener that runs it when the animation ends,
 * whether it finished or was cancelled. The canceled flag is set on cancel and cleared on each
 * start, so onAnimationEnd can tell the two cases apart.
 */
package ly.img.android.pesdk.utils

import android.animation.Animator

class AnimatorCallbacks(
    ifDoneOrCanceled: DoneCallback
) : Animator.AnimatorListener {
    private val atStart: () -> Unit = EmptyCallback

    private val ifDoneOrCanceled: () -> Unit = ifDoneOrCanceled

    private val ifCanceled: () -> Unit =
        NoOpCancelAction

    private val whenRepeat: () -> Unit =
        NoOpRepeatAction

    private val ifDone: () -> Unit =
        NoOpDoneAction

    private var canceled: Boolean = false

    override fun onAnimationCancel(animation: Animator) {
        canceled = true
        ifCanceled()
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android calls onAnimationEnd after onAnimationCancel as well, so this flag keeps a
        // cancelled run from also counting as done.
        if (!canceled) {
            ifDone()
        }

        ifDoneOrCanceled()
    }

    override fun onAnimationRepeat(animation: Animator) {
        whenRepeat()
    }

    override fun onAnimationStart(animation: Animator) {
        canceled = false
        atStart()
    }
}
