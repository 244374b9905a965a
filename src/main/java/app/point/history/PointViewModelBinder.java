/*
 * Static setters assign the screen and page trackers to public fields of a PointHistoryViewModel,
 * replacing any earlier value.
 */
package app.point.history;

import analytics.TrackingCallback;
import analytics.Analytics;

public final class PointViewModelBinder {
    public static void setTransactionHandler(PointHistoryViewModel viewModel, Analytics screenTracker) {
        viewModel.screenTracker = screenTracker;
    }

    public static void setListener(PointHistoryViewModel viewModel, TrackingCallback pageTracker) {
        viewModel.pageTracker = pageTracker;
    }
}
