/*
 * Marks the RoxScreenOperation target dirty on each call. The boolean argument is ignored, and a
 * target of another type throws ClassCastException.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class RoxScreenDirtyCall implements CallRegistry.CallHandler
{
	@Override
	public final void call(StateEventSetImpl eventSet, Object target, boolean isWorker)
	{
		RoxScreenOperation roxScreenOperation = (RoxScreenOperation) target;
		roxScreenOperation.flagAsDirty();
	}
}
