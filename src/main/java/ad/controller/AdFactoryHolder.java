/*
 * Holds an AdRequestHandler built for a placement ID, with an AdListener that wraps this holder
 * and a fixed true flag.
 */
package ad.controller;

import android.content.Context;

import ad.core.AdListener;

public final class AdFactoryHolder implements AdHandle {

    public final AdRequestHandler loader;

    public AdFactoryHolder(Context context, String placementID, int banner) {
        this.loader = new AdRequestHandler(context, placementID, new AdListener(this), banner, true);
    }
}
