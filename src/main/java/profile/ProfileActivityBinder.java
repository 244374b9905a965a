/*
 * Declares one operation, inject, that takes the ProfileActivity to act on.
 */
package profile;

import jp.co.ixralia.fril.ui.profile.ProfileActivity;

public interface ProfileActivityBinder {
    void inject(ProfileActivity activity);
}
