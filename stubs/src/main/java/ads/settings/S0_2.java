package ads.settings;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Xk;

/**
 * Stand-in for the Mobile Ads SDK's initialization holder (the SDK is not served): the locks, the
 * started and finished flags, the settings manager and the request configuration that
 * FrilApplication's ads setup fills in. No ads service can be created here, so the settings manager
 * is the SDK's no-op one, which reports completion with no adapters. Called members only.
 */
public final class S0_2 {
    private static S0_2 instance;

    /** Guards the started (c) and finished (d) flags. */
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    /** Guards the settings manager and the request configuration. */
    public final Object e = new Object();
    public MobileAdsSettingManager f;
    public s6.m_2 g = new s6.m_2(new java.util.ArrayList<String>());

    private S0_2() {}

    public static synchronized S0_2 b() {
        if (instance == null) {
            instance = new S0_2();
        }
        return instance;
    }

    /** Creates the settings manager once. */
    public void a(Context context) {
        if (f == null) {
            f = new NoOpMobileAdsSettingManager();
        }
    }

    /** Runs the initialization on the calling thread; completion reaches the listener later. */
    public void c(Context context) {
        try {
            f.startInitialization();
        } catch (RemoteException e) {
            Xk.h("MobileAdsSettingManager initialization failed", e);
        }
    }
}
