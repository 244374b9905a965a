/*
 * Marks the RoxSharpnessOperation target dirty on each call, with no condition. The boolean
 * argument is ignored, and a target of another type throws ClassCastException.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class RoxSharpnessDirtyCall implements CallRegistry.CallHandler
{
	@Override
	public final void call(StateEventSetImpl eventSet, Object target, boolean isWorker)
	{
		RoxSharpnessOperation roxSharpnessOperation = (RoxSharpnessOperation) target;
		roxSharpnessOperation.flagAsDirty();
	}
}
