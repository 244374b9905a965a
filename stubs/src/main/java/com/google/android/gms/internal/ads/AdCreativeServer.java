package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad service (it can't be had here): serves, per ad unit, the creatives that were
 * put in, each one once, in order; an ad unit with none left answers no fill.
 */
public final class AdCreativeServer {
    /** One creative: the text the ad shows and the page a click opens. */
    public static final class Creative {
        public final String headline;
        public final String clickUrl;

        public Creative(String headline, String clickUrl) {
            this.headline = headline;
            this.clickUrl = clickUrl;
        }
    }

    private static final Map<String, ArrayDeque<Creative>> creatives = new HashMap<>();
    private static int served;

    private AdCreativeServer() {}

    public static synchronized void put(String adUnitId, Creative creative) {
        creatives.computeIfAbsent(adUnitId, k -> new ArrayDeque<>()).add(creative);
    }

    /** The next creative for the ad unit, or null for no fill. */
    public static synchronized Creative take(String adUnitId) {
        ArrayDeque<Creative> queue = creatives.get(adUnitId);
        Creative creative = queue == null ? null : queue.poll();
        if (creative != null) {
            served++;
        }
        return creative;
    }

    public static synchronized String nextResponseId() {
        return "response-" + served;
    }

    public static synchronized void clear() {
        creatives.clear();
    }
}
