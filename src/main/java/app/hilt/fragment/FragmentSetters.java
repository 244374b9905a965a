/*
 * Static setters, one per field, that each write a dependency straight into a public field of a
 * ChannelCallbacks instance; the value is stored as given, with no check.
 */
package app.hilt.fragment;

import analytics.EventFormatter;
import analytics.Tracker;
import analytics.Analytics;
import app.deeplink.UriRouter;

public final class FragmentSetters {
    public static void setRouter(ChannelCallbacks f, UriRouter v) {
        f.router = v;
    }

    public static void setFormatter(ChannelCallbacks f, EventFormatter v) {
        f.formatter = v;
    }

    public static void setView(ChannelCallbacks f, Analytics v) {
        f.view = v;
    }

    public static void setTracker(ChannelCallbacks f, Tracker v) {
        f.tracker = v;
    }
}
