/*
 * Stores the arguments of one SectionKtKt.SectionWithMoreInfo call and replays it when invoked
 * with a Composer. The second invoke argument is not read.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.search.SearchContent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fields reach SectionWithMoreInfo in declaration order: the two strings, the ArrayList, the
 * SearchContent.MoreInfo held in $onClick, then the two Function1 values and the modifier.
 */
public final class ItemListLambda implements Function2 {
    public final String $text;
    public final String $moreInfo;
    public final ArrayList $text2;
    public final SearchContent.MoreInfo $onClick;
    public final Function1 $moreInfo4;
    public final Function1 $bounceable;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Parameters map one to one onto the fields in the same order, and the last int is kept as the
     * changed mask.
     */
    public ItemListLambda(String str, String str2, ArrayList arrayList, SearchContent.MoreInfo searchMoreInfo, Function1 function1, Function1 function12, Modifier modifier, int i) {
        this.$text = str;
        this.$moreInfo = str2;
        this.$text2 = arrayList;
        this.$onClick = searchMoreInfo;
        this.$moreInfo4 = function1;
        this.$bounceable = function12;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        Composer composer = (Composer) obj;
        int i = this.$$changed;
        String str = this.$text;
        // Bit 0 is set on the stored mask before updateChangedFlags, and a trailing 0 follows it
        // in the call. For example, a stored mask of 0 is sent as updateChangedFlags(1) followed
        // by 0.
        intValue = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        String str3 = this.$moreInfo;
        ArrayList arrayList2 = this.$text2;
        SearchContent.MoreInfo searchMoreInfo2 = this.$onClick;
        Function1 function13 = this.$moreInfo4;
        Function1 function14 = this.$bounceable;
        Modifier modifier2 = this.$modifier;
        // The same ArrayList reference is passed on every replay, so elements added to it after
        // construction appear in the next call.
        SectionKtKt.SectionWithMoreInfo(str, str3, arrayList2, searchMoreInfo2, function13, function14, modifier2, composer, intValue, 0);
        return Unit.INSTANCE;
    }
}
