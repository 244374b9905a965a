/*
 * Wraps an AdNetworkLoader built for an activity and placement ID, passing an AdListener that
 * refers back to this wrapper.
 */
package ad.controller;

import android.app.Activity;

import ad.core.AdListener;

public final class AdLoaderWrapper implements AdHandle {
    public final AdNetworkLoader loader;

    public AdLoaderWrapper(final Activity activity, String placementID) {
        this.loader = new AdNetworkLoader(activity, placementID, new AdListener(this));
    }
}
