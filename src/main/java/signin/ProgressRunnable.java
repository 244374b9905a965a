/*
 * Runnable that calls showProgress on the given CommentUiState, passing the code fixed at
 * construction.
 */
package signin;

public final class ProgressRunnable implements Runnable
{
	public final CommentUiState owner;
	public final int code;
	
	public ProgressRunnable(CommentUiState owner, int code) {
		this.owner = owner;
		this.code = code;
	}
	
	@Override
	public final void run() {
		owner.showProgress(code);
	}
}
