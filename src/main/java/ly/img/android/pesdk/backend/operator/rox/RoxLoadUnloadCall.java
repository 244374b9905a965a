/*
 * Handles the image-rect event for a RoxLoadOperation. It calls onImageRectChanged only when the
 * call is not flagged synchronous.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class RoxLoadUnloadCall implements CallRegistry.CallHandler
{
	@Override
	public final void call(StateEventSetImpl eventSet, Object target, boolean isSynchron)
	{
		RoxLoadOperation loadOp = (RoxLoadOperation) target;
		// A synchronous call does nothing here.
		if (!isSynchron)
			loadOp.onImageRectChanged();
	}
}
