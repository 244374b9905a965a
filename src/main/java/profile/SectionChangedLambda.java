/*
 * Holds one header state and its changed value, and on each invoke hands them to ProfileHeaderInfo
 * with the given Composer, returning Unit.
 */
package profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose-scope callback that redraws ProfileHeaderInfo for the captured header state.
 */
public final class SectionChangedLambda implements Function2 {
    public final ProfileHeaderUiState headerUiState;
    public final int changed;

    /**
     * The header state is stored by reference; a restart redraws from the same object.
     */
    public SectionChangedLambda(ProfileHeaderUiState headerUiState, int changed) {
        this.headerUiState = headerUiState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // The flags argument is only cast; the stored changed value is used with bit 0 set, e.g. 0
        // becomes updateChangedFlags(1).
        ProfileComponentsKt.ProfileHeaderInfo(this.headerUiState, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
