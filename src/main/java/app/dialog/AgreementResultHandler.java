package app.dialog;

import bundles.BundleUtils;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import results.FragmentResults;

/**
 * Returns the agreement choice to the listener registered under TAG, then closes the host
 * fragment.
 */
public final class AgreementResultHandler implements Function1<Boolean, Unit> {
    public final ComposeHostFragment owner;

    public AgreementResultHandler(ComposeHostFragment composeHostFragment) {
        owner = composeHostFragment;
    }

    @Override
    public final Unit invoke(Boolean isAgree) {
        // The result must be set before dismiss, and the key "is_agree" must match the one the
        // listener reads.
        FragmentResults.setFragmentResult(owner, ComposeHostFragment.TAG, BundleUtils.bundleOf(TuplesKt.to("is_agree", isAgree)));
        owner.dismiss();
        return Unit.INSTANCE;
    }
}
