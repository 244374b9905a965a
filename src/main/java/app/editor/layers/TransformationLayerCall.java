/*
 * Init handler that applies the show state to a ShowStateLayer, but only when the init state
 * contains the transformation event.
 */
package app.editor.layers;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class TransformationLayerCall implements CallRegistry.CallHandler {

	@Override
	public final void call( final StateEventSetImpl stateEventSet, final Object layer, final boolean isSynchron )
	{
		// The cast runs before the check, so a layer of another type throws even when the event is
		// absent.
		final ShowStateLayer glLayer = (ShowStateLayer) layer;

		if ( stateEventSet.hasInitState( "EditorShowState.TRANSFORMATION" ) ) {
			EditorShowState state = stateEventSet.getState( EditorShowState.class );
			glLayer.applyShowState( state );
		}
	}
}
