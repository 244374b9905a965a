package ads.settings;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's background initialization task (the SDK is not served). */
public final class P0_2 implements Runnable {
    private final S0_2 holder;
    private final Context context;

    public P0_2(S0_2 holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void run() {
        holder.c(context);
    }
}
