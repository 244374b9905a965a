/*
 * Callbacks for a load that finishes, either successfully or with an AdError.
 */
package ad.controller;

import ad.core.AdError;

public interface AdLoadListener {
    void onFiveAdLoad(AdHandle loader);

    void onFiveAdLoadError(AdHandle loader, AdError error);
}
