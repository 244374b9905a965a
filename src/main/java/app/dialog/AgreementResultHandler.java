/*
 * Kotlin callback for a ComposeHostFragment's agree choice. It puts the Boolean under key
 * "is_agree" in a fragment result keyed by ComposeHostFragment.TAG, then dismisses the fragment.
 */
package app.dialog;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgreementResultHandler implements Function1<Boolean, Unit> {
    public final ComposeHostFragment owner;

    public AgreementResultHandler(ComposeHostFragment composeHostFragment) {
        owner = composeHostFragment;
    }

    @Override
    public final Unit invoke(Boolean isAgree) {
        FragmentKt.setFragmentResult(owner, ComposeHostFragment.TAG, BundleKt.bundleOf(TuplesKt.to("is_agree", isAgree)));
        owner.dismiss();
        return Unit.INSTANCE;
    }
}
