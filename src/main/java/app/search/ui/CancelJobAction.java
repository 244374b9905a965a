/*
 * Cancel handler that stops any running animation on the captured PagerController, sets it back to
 * position zero and then notifies the caller through the cancel callback.
 */
package app.search.ui;

import app.ui.PagerController;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelJobAction implements Function0 {
    public final PagerController $animatable;
    public final Function0 $onCancel;

    public CancelJobAction(PagerController pagerController, Function0 onCancel) {
        this.$animatable = pagerController;
        this.$onCancel = onCancel;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PagerController $this$Suspended$iv = this.$animatable;
        Job job = $this$Suspended$iv.getAnimationJob();
        // A null job means no animation is running; the reset and the callback still happen.
        if (job != null) {
            job.cancel(null);
        }
        // Clearing the job reference before snapping means later reads of getAnimationJob return
        // null instead of the cancelled job.
        $this$Suspended$iv.setAnimationJob(null);
        $this$Suspended$iv.snapTo(0.0F);
        this.$onCancel.invoke();
        return Unit.INSTANCE;
    }
}
