/*
 * Static setters that store the given analytics and tracker on a JalleLixEditFragment; calling one
 * again just replaces the earlier value.
 */
package jallelix;

import analytics.Analytics;
import analytics.TrackingCallback;

import jp.co.ixralia.fril.fragment.setting.JalleLixEditFragment;

public final class JalleLixEditInjections {
    public static void setAnalytics(JalleLixEditFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void setTracker(JalleLixEditFragment instance, TrackingCallback tracker) {
        instance.tracker = tracker;
    }
}
