package app.draft;

import runtime.ComposerUtils;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays flag content; only the enabled state and the flags are kept.
 */
public final class FlagContentWrapper implements Function2 {
    public final boolean enabled;
    public final int flags;

    public FlagContentWrapper(boolean enabled, int flags) {
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Bit 0 is forced on before changedFlags; the incoming changed argument is unboxed but its
        // value is not used.
        int modifiedFlags = ComposerUtils.changedFlags((this.flags | 1));

        AdTracker.flagContent(this.enabled, composer, modifiedFlags);
        return Unit.INSTANCE;
    }
}
