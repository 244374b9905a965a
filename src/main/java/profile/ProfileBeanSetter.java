/*
 * Holds two separate entry points: a static helper that stores an EventSink in a ProfileActivity,
 * and a vM callback that calls d on its target cast to Cp.
 */
package profile;

import com.google.android.gms.internal.ads.Cp;
import com.google.android.gms.internal.ads.re0;
import com.google.android.gms.internal.ads.vM;

import jp.co.ixralia.fril.ui.profile.ProfileActivity;

public final class ProfileBeanSetter implements vM {
    /**
     * Overwrites any sink already in the field; passing null clears it.
     */
    public static void setProfileBean(ProfileActivity profileActivity, editevents.EventSink eventSink) {
        profileActivity.eventSink = eventSink;
    }

    @Override // com.google.android.gms.internal.ads.vM
    public void b(Object target) {
        // A target that is not a Cp throws ClassCastException before d runs.
        Cp cp = (Cp) target;
        // static read, kept for its class-initialization side effect
        int ignored = re0.X;
        cp.d();
    }
}
