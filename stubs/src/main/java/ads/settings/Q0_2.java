package ads.settings;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's initialization task for its second background executor (the SDK is not served). */
public final class Q0_2 implements Runnable {
    private final S0_2 holder;
    private final Context context;

    public Q0_2(S0_2 holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void run() {
        holder.c(context);
    }
}
