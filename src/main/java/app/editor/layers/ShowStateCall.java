/*
 * Pulls the EditorShowState from the event set and passes it to the layer's updateShowState; a
 * layer that is not a GlLayerBase makes the cast throw ClassCastException.
 */
package app.editor.layers;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class ShowStateCall implements CallRegistry.CallHandler {

	@Override
	public final void call( final StateEventSetImpl stateEventSet, final Object layer, final boolean isSynchron )
	{
		EditorShowState state = stateEventSet.getState( EditorShowState.class );
		( (GlLayerBase) layer ).updateShowState( state );
	}
}
