/*
 * Init handler for GlLayerBase layers: when the init state has the transformation event, it posts
 * a TransformationRunnable to the main thread instead of updating the layer on the calling thread.
 */
package app.editor.layers;

import ly.img.android.pesdk.utils.ThreadUtils;
import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class TransformationMainThreadCall implements CallRegistry.CallHandler {

	@Override
	public final void call( final StateEventSetImpl stateEventSet, final Object layer, final boolean isSynchron )
	{
		final GlLayerBase glLayer = (GlLayerBase) layer;


		if ( stateEventSet.hasInitState( "EditorShowState.TRANSFORMATION" ) ) {
			ThreadUtils.runOnMainThread( new TransformationRunnable( glLayer, stateEventSet ) );
		}
	}
}
