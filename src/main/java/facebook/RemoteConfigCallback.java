/*
 * Serves as both a FeatureManager callback and a task continuation. The continuation returns an
 * already-completed task whose result is null. The feature callback forwards its flag to
 * FacebookSdk.f.
 */
package facebook;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.google.firebase.remoteconfig.internal.b_2;

public final class RemoteConfigCallback implements FeatureManager.Callback, tasks.TaskContinuation
{
	@Override
	public tasks.InstallTask then(Object home) {
		b_2 configUpdate = (b_2) home;
		return tasks.Tasks.forResult(null);
	}
	
	@Override
	public void onCompleted(boolean enabled) {
		FacebookSdk.f(enabled);
	}
}
