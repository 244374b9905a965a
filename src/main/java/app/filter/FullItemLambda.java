/*
 * Captures the ten values of an InfoSectionKt.InfoSection call and replays the call when invoked
 * with a Composer, ignoring the second argument. The stored ComposableLambda is handed to
 * InfoSection as a Function2.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import app.search.SearchContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FullItemLambda implements Function2 {
    public final String $title;
    public final String $filters;
    public final SearchContent.MoreInfo $moreInfo4;
    public final Function0 $onInfo;
    public final Modifier $modifier;
    public final Function0 $onSelect;
    public final boolean $$enabled;
    public final ComposableLambda $minLines;
    public final int $maxLines;
    public final int $$changed;

    /**
     * The last two ints are assigned in reverse of their field order: i is stored as $$changed and
     * i2 as $maxLines. Swapping them at a call site would change both the recomposition mask and
     * the final int slot of InfoSection.
     */
    public FullItemLambda(String str, String str2, SearchContent.MoreInfo searchMoreInfo4, Function0 function0, Modifier modifier, Function0 function02, boolean z, ComposableLambda composableLambda, int i, int i2) {
        this.$title = str;
        this.$filters = str2;
        this.$moreInfo4 = searchMoreInfo4;
        this.$onInfo = function0;
        this.$modifier = modifier;
        this.$onSelect = function02;
        this.$$enabled = z;
        this.$minLines = composableLambda;
        this.$$changed = i;
        this.$maxLines = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is ORed into the stored mask before updateChangedFlags; for example, a stored 0 is
        // passed as updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String str = this.$title;
        String str2 = this.$filters;
        SearchContent.MoreInfo searchMoreInfo4 = this.$moreInfo4;
        Function0 function0 = this.$onInfo;
        Modifier modifier = this.$modifier;
        Function0 function02 = this.$onSelect;
        boolean z = this.$$enabled;
        ComposableLambda composableLambda = this.$minLines;
        int i = this.$maxLines;
        // $maxLines goes into the final int position after the changed flags, where the other
        // lambdas in this package pass 0 or a stored $$default value.
        InfoSectionKt.InfoSection(str, str2, searchMoreInfo4, function0, modifier, function02, z, (Function2) composableLambda, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
