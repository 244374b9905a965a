// Stand-in for the sign-in SDK's privacy policy notice of its login screens (the SDK is not
// served): the notice with a link to the privacy policy.
package jp.co.valvilio.sdtd.user.internal;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import jp.co.ixralia.fril.R;

public final class PrivacyPolicyNotice {
    private PrivacyPolicyNotice() {
    }

    public static Spanned build(Context context) {
        return Html.fromHtml(context.getString(R.string.user__privacy_policy_notice,
                context.getString(R.string.user__privacy_policy_default_url)));
    }
}
