/*
 * Runnable that keeps a request list and a GraphRequestBatch and, when run, passes both to
 * GraphRequest.Companion.a.
 */
package facebook;

import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;

import java.util.ArrayList;

public final class BatchRunnable implements Runnable
{
	public final ArrayList requests;
	public final GraphRequestBatch batch;
	
	public BatchRunnable(ArrayList requests, GraphRequestBatch batch) {
		this.requests = requests;
		this.batch = batch;
	}
	
	@Override
	public final void run() {
		GraphRequest.Companion.a(requests, batch);
	}
}
