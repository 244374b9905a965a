package ads.settings;

import com.google.android.gms.internal.ads.Y6_2;
import com.google.android.gms.internal.ads.le_2;

import java.util.List;

/**
 * Stand-in for the Mobile Ads SDK's initialization-complete callback (the SDK is not served): on
 * completion it marks the holder as initialized and no longer starting.
 */
public final class R0_2 extends Y6_2 implements le_2 {
    private final S0_2 holder;

    public R0_2(S0_2 holder) {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        this.holder = holder;
    }

    @Override
    public void w3(List statuses) {
        synchronized (holder.a) {
            holder.c = false;
            holder.d = true;
        }
    }
}
