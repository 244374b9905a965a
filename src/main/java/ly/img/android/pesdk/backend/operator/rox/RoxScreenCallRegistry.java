/*
 * Keeps the handler tables and the init handler for a RoxScreenOperation. Only the synchronous
 * table has an entry, for PREVIEW_DIRTY. The init handler is a different class, which flags the
 * operation only under a condition.
 */
package ly.img.android.pesdk.backend.operator.rox;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class RoxScreenCallRegistry implements CallRegistry
{
	public static final TreeMap<String, CallHandler> synchronyCalls = new TreeMap<>();
	public static final TreeMap<String, CallHandler> mainThreadCalls = new TreeMap<>();
	public static final TreeMap<String, CallHandler> workerThreadCalls = new TreeMap<>();
	static
	{
		// Each PREVIEW_DIRTY event goes to RoxScreenDirtyCall, which flags the operation dirty
		// every time, with no check.
		synchronyCalls.put("EditorShowState.PREVIEW_DIRTY", new RoxScreenDirtyCall());
	}

	/**
	 * On init, the operation is flagged only if the event set already has an init state for
	 * PREVIEW_DIRTY.
	 */
	public static final RoxScreenPreviewDirtyCall initCall = new RoxScreenPreviewDirtyCall();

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
