/*
 * Makes a call to one of three unrelated composables, chosen by a kind number fixed at
 * construction. Kind 0 calls ListingImages.ThumbnailList on an ImageListState, and kind 1 calls
 * CommentListScreenKt.CommentInputBar on a CommentListState. Any other kind calls
 * SearchConditionDialogs.showOverwriteConfirm on a ReadOnlySearchFilterMap. The target and both
 * callbacks are stored loosely typed and cast only at invoke time, so the kind must agree with
 * what was passed in.
 */
package app.listing2;

import androidx.compose.ui.Modifier;

import app.commentlist.CommentListScreenKt;
import app.commentlist.CommentListState;
import app.search.ui.ReadOnlySearchFilterMap;
import app.search.ui.SearchConditionDialogs;
import app.sell.listing.ImageListState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiKindInvoker implements Function2 {
    /**
     * Selects the branch in invoke. Only 0 and 1 are matched exactly, and every other value,
     * negative ones included, takes the dialog branch.
     */
    public final int kind;
    public final Object target;
    public final Function callback1;
    public final Function callback2;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * kind is the last parameter though it is the first field. Nothing is checked here, so a
     * mismatch with target or the callbacks shows up as ClassCastException in invoke.
     */
    public MultiKindInvoker(Object target, Function callback1, Function callback2, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Example: kind 7 skips cases 0 and 1 and reaches default, so target must then be a
        // ReadOnlySearchFilterMap and both callbacks Function0.
        switch (this.kind) {
            case 0:
                Composer imageComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Every branch sets the low bit and updates the flags the same way. For example, a
                // captured 2 becomes updateChangedFlags(3).
                int imageFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function2 imageCallback = (Function2) this.callback2;
                Modifier imageModifier = this.modifier;
                ListingImages.ThumbnailList((ImageListState) this.target, (Function1) this.callback1, imageCallback, imageModifier, imageComposer, imageFlags);
                break;
            case 1:
                Composer commentComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int commentFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 commentCallback = (Function1) this.callback2;
                Modifier commentModifier = this.modifier;
                CommentListScreenKt.CommentInputBar((CommentListState) this.target, (Function1) this.callback1, commentCallback, commentModifier, commentComposer, commentFlags);
                break;
            default:
                Composer dialogComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReadOnlySearchFilterMap filterMap = (ReadOnlySearchFilterMap) this.target;
                Function0 dialogCallback = (Function0) this.callback2;
                Modifier dialogModifier = this.modifier;
                SearchConditionDialogs.showOverwriteConfirm(filterMap, (Function0) this.callback1, dialogCallback, dialogModifier, dialogComposer, dialogFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
