/*
 * FeatureManager callback that forwards the completed feature's enabled flag to FacebookSdk.c.
 */
package facebook;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

public final class SdkLoggingCallback implements FeatureManager.Callback
{
	@Override
	public final void onCompleted(boolean enabled) {
		FacebookSdk.c(enabled);
	}
}
