package app.util2;

import job.Job2;

import android.os.CancellationSignal;

/**
 * 在 CancellationSignal 被取消时，把取消转发给持有的任务。
 */
public final class CancelForwarder implements CancellationSignal.OnCancelListener {
    public final Job2 continuation;

    public CancelForwarder(Job2 continuation) {
        this.continuation = continuation;
    }

    /**
     * CancellationSignal calls this method, which cancels the held job with a null argument.
     */
    @Override
    public void onCancel() {
        continuation.cancel(null);
    }
}
