/*
 * Runnable that performs one app-open ad load on whatever thread runs it. It captures the context,
 * ad unit id, request and callback at construction, then in run builds an AppOpenAdRequestLoader
 * from them and starts its load.
 */
package ad.appopen;

import android.content.Context;

import com.google.android.gms.internal.ads.AppOpenAdRequestLoader;
import com.google.android.gms.internal.ads.CrashReporter;

import ads.client.AdRequest;

public final class AppOpenAdLoadTask implements Runnable {
    
    public final Context context;

    public final String adUnitId;

    public final AdRequest request;

    public final AppOpenAdLoader.AppOpenAdBase callback;

    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest request, AppOpenAdLoader.AppOpenAdBase callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // An IllegalStateException from building or loading is reported under the key
            // "AppOpenAd.load" and does not escape the executor thread.
            new AppOpenAdRequestLoader(context, adUnitId, request.internalRequest, callback).load();
        } catch (IllegalStateException e) {
            CrashReporter.forContext(context).report("AppOpenAd.load", e);
        }
    }
}
