/*
 * Init handler for a RoxLoadOperation. It only casts the target, so a target of any other type
 * throws ClassCastException.
 */
package ly.img.android.pesdk.backend.operator.rox;

import calls.CallRegistry;
import app.editor.state.StateEventSetImpl;

public final class RoxLoadInitCall implements CallRegistry.CallHandler
{
	@Override
	public final void call(StateEventSetImpl eventSet, Object target, boolean isSynchron)
	{
		RoxLoadOperation loadOp = (RoxLoadOperation) target;
	}
}
