/*
 * Holds a loader's id, context, registry entry and state flags, and delivers results to that
 * entry. The cancel method casts this object to AsyncLoader, so it only works on AsyncLoader
 * instances.
 */
package loader;

import text.IntAppender;

import debug.OutletAction;

import android.content.Context;
import android.os.Looper;

public class Loader<D>
{
	public Context context;
	public int loaderId;
	public loadermanager.LoaderRegistry.LoaderEntry listener;
	public boolean started;
	public boolean abandoned;
	public boolean contentChanged;
	public boolean pendingReset;
	
	public final void cancel() {
		AsyncLoader loader = (AsyncLoader) this;
		if (loader.currentTask != null) {
			// Cancelling a loader that has not started sets pendingReset.
			if (!loader.started) {
				loader.pendingReset = true;
			}
			
			// When a cancelled task is already outstanding, the current task is dropped without
			// cancelling its future. As a result, at most one task is ever parked in
			// cancelledTask.
			if (loader.cancelledTask != null) {
				loader.currentTask.getClass();
				loader.currentTask = null;
			} else {
				loader.currentTask.getClass();
				CommentListActivityComponent task = (CommentListActivityComponent) loader.currentTask;
				task.cancelled.set(true);
				
				// A task whose future could still be cancelled is kept until it reports back
				if (task.future.cancel(false)) {
					loader.cancelledTask = loader.currentTask;
				}
				// The current slot is cleared in both outcomes. If the future could not be
				// cancelled, no slot keeps the task, so its later callback delivers nothing.
				loader.currentTask = null;
			}
		}
	}
	
	public void onStartLoading() {
		throw null;
	}
	
	public void onStopLoading() {}
	
	public void deliverResult(D data) {
		loadermanager.LoaderRegistry.LoaderEntry entry = listener;
		if (entry != null) {
			// On the main looper the value is set directly. Other threads use postValue. With no
			// registry entry, the result is discarded.
			if (Looper.myLooper() == Looper.getMainLooper()) {
				entry.setValue(data);
			} else {
				entry.postValue(data);
			}
		}
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder(64);
		OutletAction.appendClassTag(sb, this);
		// Yields the class tag followed by " id=", the loaderId and a closing brace. For loaderId
		// 3 the text ends " id=3}".
		return IntAppender.appendAndBuild(sb.append(" id="), loaderId, "}");
	}
}
