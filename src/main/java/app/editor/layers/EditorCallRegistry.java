/*
 * Maps event names to handlers that refresh an editor layer, grouped by the thread they run on,
 * plus one init handler. All instances share these static maps, and the getters return the live
 * maps, not copies.
 */
package app.editor.layers;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class EditorCallRegistry implements CallRegistry {

	public final static TreeMap<String, CallHandler> synchronyCalls = new TreeMap<String, CallHandler>();
	public final static TreeMap<String, CallHandler> mainThreadCalls = new TreeMap<String, CallHandler>();
	public final static TreeMap<String, CallHandler> workerThreadCalls = new TreeMap<String, CallHandler>();
	public final static TransformationMainThreadCall initCall = new TransformationMainThreadCall();

	static {
		// This is the only entry: the transformation event runs ShowStateCall through the
		// main-thread map, so the synchrony and worker-thread maps stay empty.
		mainThreadCalls.put( "EditorShowState.TRANSFORMATION", new ShowStateCall() );
	}

	@Override
	public final Map<String, CallHandler> getSynchronyCalls() {
		return synchronyCalls;
	}

	@Override
	public final Map<String, CallHandler> getMainThreadCalls() {
		return mainThreadCalls;
	}

	@Override
	public final Map<String, CallHandler> getWorkerThreadCalls() {
		return workerThreadCalls;
	}

	@Override
	public final CallHandler getInitCall() {
		return initCall;
	}
}
