/*
 * Compose restart lambda for ProfileEditContent. It captures the form state, ten callbacks, the
 * modifier and three int masks, and replays them into the same call when the scope recomposes. The
 * composer comes from the invoke argument, while the second argument is ignored in favor of the
 * stored masks.
 */
package app.settings.compose;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final /* synthetic */ class ScreenComposer implements Function2 {
    public final /* synthetic */ AddressFormState state;
    public final /* synthetic */ Function1 onInput;
    public final /* synthetic */ Function1 onSubmit;
    public final /* synthetic */ Function2 onEdit;
    public final /* synthetic */ Function2 onChange;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ Function0 onRetry;
    public final /* synthetic */ Function1 onRefresh;
    public final /* synthetic */ Function0 onCancel;
    public final /* synthetic */ Function0 onSave;
    public final /* synthetic */ Function0 onDelete;
    public final /* synthetic */ Modifier modifier;
    /**
     * First changed mask of the original call; Compose spreads changed bits over several ints when
     * a function has many parameters.
     */
    public final /* synthetic */ int flags;
    /**
     * Second changed mask, covering parameters beyond those the first mask holds.
     */
    public final /* synthetic */ int extraFlags;
    /**
     * Passed through unchanged as the last int argument, which in the Compose calling convention
     * is the default-parameter mask.
     */
    public final /* synthetic */ int moreFlags;

    public /* synthetic */ ScreenComposer(AddressFormState state, Function1 onInput, Function1 onSubmit, Function2 onEdit, Function2 onChange, Function1 onSelect, Function0 onRetry, Function1 onRefresh, Function0 onCancel, Function0 onSave, Function0 onDelete, Modifier modifier, int flags, int extraFlags, int moreFlags) {
        this.state = state;
        this.onInput = onInput;
        this.onSubmit = onSubmit;
        this.onEdit = onEdit;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onCancel = onCancel;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.moreFlags = moreFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Only the first mask gets bit 0 forced on to mark the restarted call as forced; the
        // second mask goes only through updateChangedFlags, and the default mask is not touched.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updatedExtraFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        Modifier modifier = this.modifier;
        int moreFlags = this.moreFlags;
        // The argument order has to match ProfileEditContent exactly: the callbacks are raw
        // FunctionN types, so swapping two of the same arity, such as onInput and onSubmit, would
        // still compile.
        ProfileFormKtKt.ProfileEditContent(this.state, this.onInput, this.onSubmit, this.onEdit, this.onChange, this.onSelect, this.onRetry, this.onRefresh, this.onCancel, this.onSave, this.onDelete, modifier, (Composer) composer, updatedFlags, updatedExtraFlags, moreFlags);
        return Unit.INSTANCE;
    }
}
