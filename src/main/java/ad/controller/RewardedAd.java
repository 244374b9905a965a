/*
 * Wraps an AdController for the video reward slot with no view container. show starts only when
 * the session is loaded and the cached ad holds an asset with data for the slot id; it then posts
 * a CounterValue task on the session's main handler.
 */
package ad.controller;

import ad.core.AdListener;
import android.app.Activity;

import session.AdData;
import session.AdSessionConfig;
import ads.cache.CachedAd;
import asset.AdAsset;
import util.Result2;

import java.util.UUID;

public final class RewardedAd {
    public static final SlotTypeKey REWARD_TYPE = SlotTypeKey.VIDEO_REWARD;
    public final AdController session;

    public RewardedAd(
            Activity activity,
            String adUnitId,
            AdListener listener) {

        AdEnvironment adEnvironment = AdManager.getInstance().environment;
        adEnvironment.clientInfo.getClass();
        String instanceId = UUID.randomUUID().toString();

        AdSessionConfig slot = new AdSessionConfig(instanceId, adUnitId, REWARD_TYPE, false);
        this.session = new AdController(activity, adEnvironment, slot, null, listener);
    }

    public final boolean show(Activity activity) {
        boolean started = false;
        AdController controller = session;

        // A return of true means the task was posted, not that the ad was displayed; any failed
        // check returns false.
        if (controller.getState() == AdState.LOADED) {
            AdData adData = controller.sessionRef.get();
            AdAsset reward = null;
            AdData data = controller.sessionRef.get();

            if (data != null) {
                String adUnit = controller.slot.slotId;
                reward = CachedAd.findAssetByKey(data.cachedAd, adUnit);
            }

            if (adData != null && reward != null && reward.data != null) {
                // With no activity given, the session looks one up; if that fails, the error
                // message is reported and false is returned.
                if (activity == null) {
                    Result2 result = controller.findActivity();
                    if (result.ok) {
                        activity = (Activity) result.activity;
                    } else {
                        controller.adEnvironment.context.getClass();
                        MessageReporter.reportMessage(result.error.getMessage());
                        return started;
                    }
                }

                controller.mainHandler.post(new CounterValue(controller, activity, adData, reward));
                started = true;
            }
        }
        return started;
    }
}
