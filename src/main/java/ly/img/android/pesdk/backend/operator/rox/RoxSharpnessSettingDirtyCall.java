/*
 * Init handler for a RoxSharpnessOperation. It flags the operation dirty only when the event set
 * has an init state for the SHARPNESS adjustment key.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class RoxSharpnessSettingDirtyCall implements CallRegistry.CallHandler
{
	@Override
	public final void call(StateEventSetImpl eventSet, Object target, boolean isWorker)
	{
		RoxOperation roxBlurOperation = (RoxSharpnessOperation) target;
		if (eventSet.hasInitState("ColorAdjustmentSettings.SHARPNESS"))
		{
			// force flag.
			roxBlurOperation.flagAsDirty();
		}
	}
}
