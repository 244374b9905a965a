/*
 * When run, disconnects the client's Api.Client. The reason it passes is the client class's name
 * followed by " disconnecting because it was signed out."
 */
package signin;

import com.google.android.gms.common.api.Api;

public final class SignOutRunnable implements Runnable
{
	public final SignOutHelper helper;
	
	public SignOutRunnable(SignOutHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public final void run() {
		Api.Client apiClient = helper.client.apiClient;
		apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
	}
}
