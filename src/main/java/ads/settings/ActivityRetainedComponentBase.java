package ads.settings;

import android.os.IBinder;

import com.google.android.gms.internal.ads.X6_2;

/** Proxy to a DialogContainer in another process. */
public final class ActivityRetainedComponentBase extends X6_2 implements DialogContainer {
    public ActivityRetainedComponentBase(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }
}
