/*
 * Callable whose call returns whatever FacebookSdk.a returns, unchanged.
 */
package facebook;

import com.facebook.FacebookSdk;

import java.util.concurrent.Callable;

public final class SdkStateCallable implements Callable
{
	@Override
	public final Object call() {
		return FacebookSdk.a();
	}
}
