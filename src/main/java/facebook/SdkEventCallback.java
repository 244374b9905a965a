/*
 * FeatureManager callback that forwards the completed feature's enabled flag to FacebookSdk.e.
 */
package facebook;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

public final class SdkEventCallback implements FeatureManager.Callback
{
	@Override
	public final void onCompleted(boolean enabled) {
		FacebookSdk.e(enabled);
	}
}
