/*
 * Hands the EditorShowState from the event set to a ShowStateLayer's applyShowState; any other
 * layer type makes the cast throw ClassCastException.
 */
package app.editor.layers;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class ShowStateLayerCall implements CallRegistry.CallHandler {

	@Override
	public final void call( final StateEventSetImpl stateEventSet, final Object layer, final boolean isSynchron )
	{
		EditorShowState state = stateEventSet.getState( EditorShowState.class );
		( (ShowStateLayer) layer ).applyShowState( state );
	}
}
