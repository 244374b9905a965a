/*
 * Keeps the event-name-to-handler tables and the one init handler used for a RoxLoadOperation.
 * There is one table each for synchronous, main-thread and worker-thread calls. Only the
 * worker-thread table gets an entry here, so the other two stay empty.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class RoxLoadCallRegistry implements CallRegistry
{
	public static final TreeMap<String, CallHandler> synchronyCalls = new TreeMap<>();
	public static final TreeMap<String, CallHandler> mainThreadCalls = new TreeMap<>();
	public static final TreeMap<String, CallHandler> workerThreadCalls = new TreeMap<>();
	static
	{
		// The key must match the event name exactly, because TreeMap finds entries by string
		// comparison.
		workerThreadCalls.put("EditorShowState.IMAGE_RECT", new RoxLoadUnloadCall());
	}

	public static final RoxLoadInitCall initCall = new RoxLoadInitCall();

	@Override
	public final CallHandler getInitCall()
	{
		return initCall;
	}

	@Override
	public final Map<String, CallHandler> getWorkerThreadCalls()
	{
		return workerThreadCalls;
	}

	@Override
	public final Map<String, CallHandler> getMainThreadCalls()
	{
		return mainThreadCalls;
	}

	@Override
	public final Map<String, CallHandler> getSynchronyCalls()
	{
		return synchronyCalls;
	}
}
