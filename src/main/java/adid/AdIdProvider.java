package adid;

import android.content.Context;

/** Holds the application context that the advertising ID is looked up with. */
public final class AdIdProvider {
    public final Context context;

    public AdIdProvider(Context context) {
        this.context = context.getApplicationContext();
    }
}
