package app.listing2;

import app.sell.listing.ListingFormState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * {@link ListingItemsScreen#ListingForm} を再コンポーズするブロック。
 */
public final class FormContentUpdater implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    /**
     * Re-runs ListingItemsScreen.ListingForm with a form state, eleven callbacks, an enabled flag,
     * a modifier and two changed masks, all captured at construction. When invoked with a
     * Composer, it passes them back in the same positional order. Because the call spans more
     * parameters than one mask covers, it carries two masks, changedFlags and extraFlags, and only
     * the first is marked as forced.
     */
    public final ListingFormState formState;
    public final Function1<String, Unit> onNameChange;
    public final Function1<String, Unit> onPriceChange;
    public final Function1<String, Unit> onDescriptionChange;
    public final Function1<String, Unit> onCategoryChange;
    public final Function1<String, Unit> onConditionChange;
    public final Function1<String, Unit> onShippingChange;
    /**
     * onImageChange, onSubmitAction, onTextChange and onValidate are stored as raw function types.
     * Their argument types are unchecked here and are only enforced by whatever the callee does
     * with them.
     */
    public final Function1 onImageChange;
    public final Function2 onSubmitAction;
    public final Function1 onTextChange;
    public final Function2 onValidate;
    public final Function0<Unit> onSave;
    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;
    public final int changedFlags;
    /**
     * The second changed mask, which covers the parameters past those in changedFlags.
     */
    public final int extraFlags;

    public FormContentUpdater(
            ListingFormState formState,
            Function1<String, Unit> onNameChange,
            Function1<String, Unit> onPriceChange,
            Function1<String, Unit> onDescriptionChange,
            Function1<String, Unit> onCategoryChange,
            Function1<String, Unit> onConditionChange,
            Function1<String, Unit> onShippingChange,
            Function1 onImageChange,
            Function2 onSubmitAction,
            Function1 onTextChange,
            Function2 onValidate,
            Function0<Unit> onSave,
            boolean enabled,
            androidx.compose.ui.d_2 modifier,
            int changedFlags,
            int extraFlags) {
        this.formState = formState;
        this.onNameChange = onNameChange;
        this.onPriceChange = onPriceChange;
        this.onDescriptionChange = onDescriptionChange;
        this.onCategoryChange = onCategoryChange;
        this.onConditionChange = onConditionChange;
        this.onShippingChange = onShippingChange;
        this.onImageChange = onImageChange;
        this.onSubmitAction = onSubmitAction;
        this.onTextChange = onTextChange;
        this.onValidate = onValidate;
        this.onSave = onSave;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // Setting the lowest bit forces the replayed call to run. For example, a stored mask of 2
        // becomes 3 before updateChangedFlags.
        int cf = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // This mask is normalised but gets no forced bit, because in Compose only the first
        // changed mask carries that bit.
        int xf = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(extraFlags);
        // Six of the callbacks share the type Function1 of String, so swapping any two of them
        // still compiles but routes edits to the wrong field. Keep this order identical to the
        // constructor's and the callee's.
        ListingItemsScreen.ListingForm(
                formState,
                onNameChange,
                onPriceChange,
                onDescriptionChange,
                onCategoryChange,
                onConditionChange,
                onShippingChange,
                onImageChange,
                onSubmitAction,
                onTextChange,
                onValidate,
                onSave,
                enabled,
                modifier,
                composer,
                cf,
                xf);
        return Unit.INSTANCE;
    }
}
