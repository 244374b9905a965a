/*
 * FeatureManager callback that forwards the completed feature's enabled flag to FacebookSdk.b.
 */
package facebook;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

public final class SdkEnableCallback implements FeatureManager.Callback
{
	@Override
	public final void onCompleted(boolean enabled) {
		FacebookSdk.b(enabled);
	}
}
