/*
 * Abstract app-open ad type whose static load checks its arguments on the main thread and
 * initializes the ad flags. It then either hands the load to a background executor through
 * AppOpenAdLoadTask or starts an AppOpenAdRequestLoader directly. Subclasses supply the ad info
 * and show the ad on an activity.
 */
package ad.appopen;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;

import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFeatureGates;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AppOpenAdRequestLoader;

import ads.client.AdRequest;
import ads.client.AdInfo;

import ads.settings.GlobalSettings;

public abstract class AppOpenAdLoader {
    
    public abstract static class AppOpenAdBase extends AdLoadCallback<AppOpenAdLoader> {
    }

    public abstract AdInfo getAdInfo();

    public abstract void show(Activity activity);
    
    @Deprecated
    public static void load(Context context, String adUnitId,
            AdRequest request, AppOpenAdBase callback) {

        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        // The thread check runs after both null checks, so a null argument is reported first even
        // off the main thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");

        // Flags are initialized before either gate below is read.
        AdFlags.initialize(context);

        // Background loading needs both the feature gate and the global flag to be true; otherwise
        // the load is started on the calling main thread below.
        if ((Boolean) AdFeatureGates.backgroundLoad.get()) {
            if ((Boolean) GlobalSettings.instance.flags.getValue(AdFlags.appOpenBackgroundLoad)) {
                AdExecutors.backgroundExecutor.execute(new AppOpenAdLoadTask(context, adUnitId, request, callback));
                return;
            }
        }

        new AppOpenAdRequestLoader(context, adUnitId, request.internalRequest,
                callback).load();
    }
}
