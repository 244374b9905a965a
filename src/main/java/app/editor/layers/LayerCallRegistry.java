/*
 * Has the same layout as the editor registry but serves ShowStateLayer objects. The transformation
 * event goes into the synchrony map instead of the main-thread map, and the init handler applies
 * the state directly without posting to the main thread.
 */
package app.editor.layers;

import java.util.Map;
import java.util.TreeMap;

import calls.CallRegistry;

public final class LayerCallRegistry implements CallRegistry {

	public final static TreeMap<String, CallHandler> synchronyCalls = new TreeMap<String, CallHandler>();
	public final static TreeMap<String, CallHandler> mainThreadCalls = new TreeMap<String, CallHandler>();
	public final static TreeMap<String, CallHandler> workerThreadCalls = new TreeMap<String, CallHandler>();
	public final static TransformationLayerCall initCall = new TransformationLayerCall();

	static {
		// The key is the same string that TransformationLayerCall looks for with hasInitState.
		synchronyCalls.put( "EditorShowState.TRANSFORMATION", new ShowStateLayerCall() );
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
