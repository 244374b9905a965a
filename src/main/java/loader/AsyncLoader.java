/*
 * Runs loadInBackground on a shared thread pool and hands the result back through deliverResult.
 * The currentTask slot holds the task whose result should be delivered. The cancelledTask slot
 * holds a cancelled task that is still running, and while it is set no new task is started. When a
 * task ends, its callback checks which slot it occupies: the current task delivers its data unless
 * the loader was abandoned, while the cancelled task clears its slot and starts the waiting
 * current task.
 */
package loader;

import android.content.Context;
import android.os.SystemClock;

import androidx.core.os.OperationCanceledException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class AsyncLoader<D> extends Loader<D>
{
	public volatile AsyncLoader<D>.LoadTask cancelledTask;
	public volatile AsyncLoader<D>.LoadTask currentTask;
	public final ThreadPoolExecutor executor;
	
	public AsyncLoader(Context context) {
		super();
		this.started = false;
		this.abandoned = false;
		this.contentChanged = true;
		this.pendingReset = false;
		this.context = context.getApplicationContext();
		this.executor = CommentListActivityComponent.threadPoolExecutor;
	}
	
	public final void executeTask() {
		// Nothing starts while a cancelled task is outstanding. The current task is launched
		// later, from that cancelled task's completion callback.
		if (this.cancelledTask == null && this.currentTask != null) {
			this.currentTask.getClass();
			CommentListActivityComponent task = (CommentListActivityComponent) this.currentTask;
			ThreadPoolExecutor pool = this.executor;
			
			// A task runs at most once. PENDING moves to RUNNING and its future is submitted to
			// the pool; calling this again on the same task throws "already running" or "already
			// executed".
			if (task.status != CommentListActivityComponent.Status.PENDING) {
				switch (task.status) {
					case RUNNING:
					throw new IllegalStateException("Cannot execute task: the task is already running.");
					case FINISHED:
					throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
					default:
					throw new IllegalStateException("We should never reach this state");
				}
			} else {
				task.status = CommentListActivityComponent.Status.RUNNING;
				task.worker.getClass();
				pool.execute(task.future);
			}
		}
	}
	
	public abstract D loadInBackground();
	
	public final class LoadTask extends CommentListActivityComponent<Void, Void, D> implements Runnable
	{
		public final CountDownLatch doneSignal = new CountDownLatch(1);
		
		@Override
		public final Object doInBackground() {
			Object obj;
			try {
				obj = loadInBackground();
			}
			catch (OperationCanceledException operationCanceledException) {
				if (cancelled.get()) {
					obj = null;
				} else {
					throw operationCanceledException;
				}
			}
			return obj;
		}
		
		@Override
		public final void onCancelled(D data) {
			try {
				AsyncLoader<D> outer = AsyncLoader.this;
				if (outer.currentTask != LoadTask.this) {
					if (outer.cancelledTask == this) {
						SystemClock.uptimeMillis();
						outer.cancelledTask = null;
						outer.executeTask();
					}
				} else if (!outer.abandoned) {
					SystemClock.uptimeMillis();
					outer.currentTask = null;
					outer.deliverResult(data);
				}
			}
			finally {
				// Counts down in the finally block, so anything waiting on doneSignal is released
				// even if delivery throws.
				doneSignal.countDown();
			}
		}
		
		@Override
		public final void onPostExecute(D data) {
			try {
				AsyncLoader<D> outer = AsyncLoader.this;
				if (outer.currentTask != LoadTask.this) {
					if (outer.cancelledTask == this) {
						SystemClock.uptimeMillis();
						outer.cancelledTask = null;
						outer.executeTask();
					}
				} else if (!outer.abandoned) {
					SystemClock.uptimeMillis();
					outer.currentTask = null;
					outer.deliverResult(data);
				}
			}
			finally {
				doneSignal.countDown();
			}
		}
		
		@Override
		public final void run() {
			AsyncLoader.this.executeTask();
		}
	}
}
