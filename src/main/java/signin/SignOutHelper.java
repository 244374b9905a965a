/*
 * Posts a SignOutRunnable to the client's manager handler, so the disconnect runs on that
 * handler's thread.
 */
package signin;

public final class SignOutHelper
{
	public final CommentUiState client;
	
	public SignOutHelper(CommentUiState client) {
		this.client = client;
	}
	
	public final void postSignOut() {
		client.manager.handler.post(new SignOutRunnable(this));
	}
}
