/*
 * Main-thread task that holds a layer and an event set; when run, it reads the EditorShowState and
 * passes it to the layer's updateShowState.
 */
package app.editor.layers;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;
import app.editor.state.StateEventSetImpl;

public final class TransformationRunnable extends ThreadUtils.MainThreadRunnable {

	public final GlLayerBase glLayer;
	public final StateEventSetImpl stateEventSet;

	public TransformationRunnable( final GlLayerBase glLayer, final StateEventSetImpl stateEventSet )
	{
		this.glLayer = glLayer;
		this.stateEventSet = stateEventSet;
	}

	@Override
	public final void run()
	{
		// The state is fetched when the task runs, not when it was posted.
		EditorShowState state = stateEventSet.getState( EditorShowState.class );
		glLayer.updateShowState( state );
	}
}
