/*
 * Runnable that calls resume on the given CommentUiState when run.
 */
package signin;

public final class ResumeRunnable implements Runnable
{
	public final CommentUiState owner;
	
	public ResumeRunnable(CommentUiState owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.resume();
	}
}
