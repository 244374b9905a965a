/*
 * Init handler for a RoxScreenOperation. It flags the operation dirty only when the event set
 * reports an init state for PREVIEW_DIRTY, and otherwise leaves it as it is.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class RoxScreenPreviewDirtyCall implements CallRegistry.CallHandler
{
	@Override
	public final void call(StateEventSetImpl eventSet, Object target, boolean isWorker)
	{
		RoxOperation roxScreenOperation = (RoxScreenOperation) target;
		// Without this check, every init would force the operation dirty.
		if (eventSet.hasInitState("EditorShowState.PREVIEW_DIRTY"))
		{
			// force flag.
			roxScreenOperation.flagAsDirty();
		}
	}
}
