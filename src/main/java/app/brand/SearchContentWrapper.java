/*
 * Stores the arguments of one SelectionDialogsKt.SelectionDialog call so Compose can replay it.
 * invoke casts the first argument to the Composer and ignores the second. It then calls
 * SelectionDialog with the saved content, view mode, modifier, page type, query and trailing
 * lambda.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.outlet3.Audience;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchContentWrapper implements Function2 {
    public final Modifier modifier;
    /**
     * Changed flags of the original call; only these get bit 0 set on replay.
     */
    public final int flagsOne;
    /**
     * Passed through unchanged as the last argument, without updateChangedFlags or bit 0.
     */
    public final int flagsTwo;
    public final Function0 content;
    public final Audience pageType;
    public final String query;
    public final BrandSearchHost.BrandsViewMode selectionType;
    public final Function3 trailing;

    public SearchContentWrapper(Function0 content, BrandSearchHost.BrandsViewMode selectionType, Modifier modifier, Audience pageType, String query, Function3 trailing, int flagsOne, int flagsTwo) {
        this.content = content;
        this.selectionType = selectionType;
        this.modifier = modifier;
        this.pageType = pageType;
        this.query = query;
        this.trailing = trailing;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object changed) {
        Composer composer = (Composer) p1;
        ((Integer) changed).intValue();
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsOne | 1);
        SelectionDialogsKt.SelectionDialog(this.content, this.selectionType, this.modifier, this.pageType, this.query, this.trailing, composer, changed2, this.flagsTwo);
        return Unit.INSTANCE;
    }
}
