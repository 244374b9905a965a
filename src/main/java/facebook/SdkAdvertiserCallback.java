/*
 * FeatureManager callback that forwards the completed feature's enabled flag to FacebookSdk.g.
 */
package facebook;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

public final class SdkAdvertiserCallback implements FeatureManager.Callback
{
	@Override
	public final void onCompleted(boolean enabled) {
		FacebookSdk.g(enabled);
	}
}
