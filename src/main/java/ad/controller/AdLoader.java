/*
 * Creates a RewardedAd for the activity and placement with an AdListener wrapping this loader; a
 * construction failure is reported to CrashReporter, then rethrown.
 */
package ad.controller;

import android.app.Activity;

import ad.core.AdListener;
import crash.CrashReporter;

public final class AdLoader implements AdHandle {
    public final RewardedAd adView;

    public AdLoader(Activity activity, String placementId) {
        try {
            adView = new RewardedAd(activity, placementId, new AdListener(this));
        } catch (Throwable e) {
            CrashReporter.report(e);
            throw  e;
        }
    }

}
