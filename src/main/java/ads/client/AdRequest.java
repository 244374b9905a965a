package ads.client;

import android.os.Bundle;

/** One ad request; internalRequest holds the parameters that the loader sends with it. */
public final class AdRequest {
    public final Bundle internalRequest;

    public AdRequest(Bundle internalRequest) {
        this.internalRequest = internalRequest;
    }
}
